// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.codec.text.decode

import hidden.strings.HiddenStrings

object StringCodec {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
