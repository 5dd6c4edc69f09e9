// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.core.util.strings

import hidden.strings.HiddenStrings

object BuilderDecoder {
    @JvmStatic fun finish(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
}
