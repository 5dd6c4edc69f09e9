// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.bytes

import hidden.strings.HiddenStrings

object ByteUtil {
    @JvmStatic fun prepare(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
