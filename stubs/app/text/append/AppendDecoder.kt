// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.text.append

import hidden.strings.HiddenStrings

object AppendDecoder {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
