// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.text.format

import hidden.strings.HiddenStrings

object TextJoiner {
    @JvmStatic fun appendDecoded(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
}
