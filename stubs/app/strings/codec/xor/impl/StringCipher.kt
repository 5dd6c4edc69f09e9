// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.strings.codec.xor.impl

import hidden.strings.HiddenStrings

object StringCipher {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
