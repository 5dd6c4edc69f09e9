// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.common.crypto.codec.text

import hidden.strings.HiddenStrings

object CipherStrings {
    @JvmStatic fun algorithm(): String = HiddenStrings.placeholder(ByteArray(0), "algorithm")
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
