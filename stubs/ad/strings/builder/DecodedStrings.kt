// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package ad.strings.builder

import hidden.strings.HiddenStrings

object DecodedStrings {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun appendDecodedAlt(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
