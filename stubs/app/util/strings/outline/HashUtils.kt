// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.strings.outline

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun dispatch(b: ByteArray, k: Int, t: Any?, p: Any?) {}
    @JvmStatic fun <V> newPayload(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
}
