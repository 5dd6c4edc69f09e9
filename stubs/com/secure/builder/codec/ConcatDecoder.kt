// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package com.secure.builder.codec

import hidden.strings.HiddenStrings

object ConcatDecoder {
    @JvmStatic fun concat(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
}
