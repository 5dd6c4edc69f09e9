// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.guard.calls

import hidden.strings.HiddenStrings

object CallBridge {
    @JvmStatic fun <V> createParams(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun report(b: ByteArray, k: Int, t: Any?, p: Any?) {}
}
