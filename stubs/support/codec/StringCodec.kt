// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package support.codec

import hidden.strings.HiddenStrings

object StringCodec {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
