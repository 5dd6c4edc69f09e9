// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.core.strings.codec

import hidden.strings.HiddenStrings

object StringBuilderDecoder {
    @JvmStatic fun appendAndBuild(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
