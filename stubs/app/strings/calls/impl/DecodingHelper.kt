// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.strings.calls.impl

import hidden.strings.HiddenStrings

object DecodingHelper {
    @JvmStatic fun <V> buildParams(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun <V> createParams(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun trackWithParams(b: ByteArray, k: Int, t: Any?, p: Any?) {}
}
