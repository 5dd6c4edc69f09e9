// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.common.calls.bridge

import hidden.strings.HiddenStrings

object CallBridge {
    @JvmStatic fun <V> newParams(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun report(b: ByteArray, k: Int, t: Any?, p: Any?) {}
    @JvmStatic fun setVisibility(b: ByteArray, k: Int, v: android.view.View, x: Int) { v.visibility = x }
}
