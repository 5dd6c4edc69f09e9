// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.codec

import hidden.strings.HiddenStrings

object Settings2 {
    object ByteStringDecoder {
        @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
    }
}
