// Stand-in for a hidden-string decoder: decodes nothing (the bytes stay as given), hands on to HiddenStrings.placeholder.
package com.base.lib.text.codec

import hidden.strings.HiddenStrings

object ByteMask {
    @JvmStatic fun unmask(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
