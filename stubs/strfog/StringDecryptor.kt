// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package strfog

import hidden.strings.HiddenStrings

object StringDecryptor {
    @JvmStatic fun decrypt(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
