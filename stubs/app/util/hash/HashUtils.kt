// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.hash

import hidden.strings.HiddenStrings

object HashUtils {
    @JvmStatic fun <V> create(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun decodeTo(b: ByteArray, k: Int, v: Any?): StringBuilder = StringBuilder(HiddenStrings.placeholder(b, k))
    @JvmStatic fun hash(b: ByteArray, k: Int, o: ByteArray, c: java.nio.charset.Charset): String = HiddenStrings.placeholder(b, k)
    @JvmStatic fun send(b: ByteArray, k: Int, t: Any?, p: Any?) {}
}
