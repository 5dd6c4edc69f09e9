// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package util.strings

import hidden.strings.HiddenStrings

object StringDecryptor {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
