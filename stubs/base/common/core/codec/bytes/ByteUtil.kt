// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package base.common.core.codec.bytes

import hidden.strings.HiddenStrings

object ByteUtil {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
