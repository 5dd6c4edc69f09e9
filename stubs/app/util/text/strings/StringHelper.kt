// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.text.strings

import hidden.strings.HiddenStrings

object StringHelper {
    @JvmStatic fun appendDecodedString(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun appendDecodedText(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun concat(a: Any?, b: Any?): String = "$a$b"
}
