/*
 * Handles a tap on the scene's action button by logging an event with a copy of the view model's
 * extras plus one added entry. It then passes the stored confirmation flag to the fragment's
 * result callback.
 */
package app.ui.scenes.pre

import android.view.View
import app.core.internal.common.EventLogger
import app.util.StringCipher
import app.util.StringDecoder

class ScenesDismissClickListener(
    val fragment: ScenesFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val extras = fragment.viewModel.getExtras().toMutableMap()
        extras[StringCipher.decode(byteArrayOf(), 57)] = StringDecoder.decode(byteArrayOf(), 81)
        // The event name is stored XOR-chained; undo the chain before use
        val eventBytes = ByteArray(17)
        for (index in 16 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 199).toByte()
        EventLogger.logEvent(
            String(eventBytes, Charsets.UTF_8),
            extras,
        )
        val isConfirmed = fragment.viewModel.getStore().getTexts().isConfirmed
        fragment.resultCallback?.invoke(fragment, isConfirmed)
        // Clearing the callback stops the fragment's delayed auto-dismiss from reporting a second
        // result.
        fragment.resultCallback = null
    }
}
