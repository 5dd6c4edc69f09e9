/*
 * On a click, logs an event with the scene's tracking parameters plus one added entry, then fires
 * the owner's visibility callback once.
 */
package app.scenes.listener

import android.view.View

import app.core.internal.common.EventLogger

class DismissClickListener(val owner: PreInstallScenesFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val params = owner.scenesModel.trackParams.toMutableMap()
        params[o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 111)] =
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 170)
        // XOR-chained inline string
        val bytes = ByteArray(17)
        // Running downward XORs each byte with its predecessor's unchanged value; the first byte
        // gets a constant instead.
        for (index in 16 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 199).toByte()
        EventLogger.logEvent(String(bytes, Charsets.UTF_8), params)
        owner.visibilityCallback?.invoke(owner, true)
        // Cleared so that later clicks still log but invoke nothing.
        owner.visibilityCallback = null
    }
}
