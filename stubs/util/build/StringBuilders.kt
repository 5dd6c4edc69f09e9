// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package util.build

import hidden.strings.HiddenStrings

object StringBuilders {
    @JvmStatic fun appendAndToString(s: StringBuilder, v: Any?, c: Char): String = s.append(v).append(c).toString()
    @JvmStatic fun buildWithDecoded(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
}
