// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.core.common.bytes.codec

import hidden.strings.HiddenStrings

object ByteScrambler {
    @JvmStatic fun unscramble(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
