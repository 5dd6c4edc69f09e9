// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package text.codec

import hidden.strings.HiddenStrings

object ByteDecoder {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
