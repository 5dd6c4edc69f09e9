// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.text.strings.basic

import hidden.strings.HiddenStrings

object TextDecoder {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun decodeWith(b: ByteArray, k: Int, o: ByteArray, c: java.nio.charset.Charset): String = HiddenStrings.placeholder(b, k)
}
