// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package com.strings.crypt.core.util

import hidden.strings.HiddenStrings

object StringCrypt {
    @JvmStatic fun decrypt(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
