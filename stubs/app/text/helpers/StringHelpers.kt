// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.text.helpers

import hidden.strings.HiddenStrings

object StringHelpers {
    @JvmStatic fun <V> createParamMap(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun <V> createParams(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun finish(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun notify(b: ByteArray, k: Int, t: Any?, p: Any?) {}
    @JvmStatic fun silent(b: ByteArray, k: Int, t: Any?, p: Any?) {}
}
