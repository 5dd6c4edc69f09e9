// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.text.builder

import hidden.strings.HiddenStrings

object DecodedTextBuilder {
    @JvmStatic fun appendAndBuild(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
