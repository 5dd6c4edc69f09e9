// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.base.codec

import hidden.strings.HiddenStrings

object ByteCodec {
    @JvmStatic fun decodeInPlace(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
