// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.strings.builder.core

import hidden.strings.HiddenStrings

object BuilderStringDecoder {
    @JvmStatic fun decodeAndBuild(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
