// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.security.strings.cipher

import hidden.strings.HiddenStrings

object StringCipher {
    @JvmStatic fun decrypt(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
