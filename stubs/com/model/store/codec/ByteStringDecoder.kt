// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package com.model.store.codec

import hidden.strings.HiddenStrings

object ByteStringDecoder {
    @JvmStatic fun decodeAppend(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
}
