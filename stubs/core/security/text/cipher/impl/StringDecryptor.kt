// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package core.security.text.cipher.impl

import hidden.strings.HiddenStrings

object StringDecryptor {
    @JvmStatic fun decrypt(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
