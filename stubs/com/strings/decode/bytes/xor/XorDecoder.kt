// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package com.strings.decode.bytes.xor

import hidden.strings.HiddenStrings

object XorDecoder {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
