// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.strings.append.impl

import hidden.strings.HiddenStrings

object AppendDecoder {
    @JvmStatic fun decodeInto(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
