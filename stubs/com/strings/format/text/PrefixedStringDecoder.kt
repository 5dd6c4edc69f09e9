// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package com.strings.format.text

import hidden.strings.HiddenStrings

object PrefixedStringDecoder {
    @JvmStatic fun decode(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
}
