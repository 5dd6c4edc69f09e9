// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.base.core.codec

import hidden.strings.HiddenStrings

object ByteUtil {
    @JvmStatic fun decodeInPlace(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
