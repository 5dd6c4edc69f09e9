// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package lib.crypto

import hidden.strings.HiddenStrings

object StringCipher {
    @JvmStatic fun decryptString(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
