// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.runtime.calls.bridge.impl

import hidden.strings.HiddenStrings

object CallBridge {
    @JvmStatic fun applyToView(b: ByteArray, k: Int, t: Any?, x: Any?) {}
    @JvmStatic fun <V> buildParams(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun <V> buildParamsFor(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun reportEvent(b: ByteArray, k: Int, t: Any?, p: Any?) {}
    @JvmStatic fun toBoolean(b: ByteArray, k: Int, v: Boolean?): Boolean = v == true
}
