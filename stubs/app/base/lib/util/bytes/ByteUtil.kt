// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.base.lib.util.bytes

import hidden.strings.HiddenStrings

object ByteUtil {
    @JvmStatic fun unmask(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
