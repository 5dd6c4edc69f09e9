// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package core.strings

import hidden.strings.HiddenStrings

object StringDecryptor {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
