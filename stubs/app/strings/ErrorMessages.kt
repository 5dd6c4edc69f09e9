// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.strings

import hidden.strings.HiddenStrings

object ErrorMessages {
    object HashUtils {
        @JvmStatic fun decode(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    }
}
