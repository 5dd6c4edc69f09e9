// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package lib.strings

import hidden.strings.HiddenStrings

object StringDecoder {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
    @JvmStatic fun decryptString(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
