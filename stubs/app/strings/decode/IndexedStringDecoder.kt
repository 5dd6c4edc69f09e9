// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.strings.decode

import hidden.strings.HiddenStrings

object IndexedStringDecoder {
    @JvmStatic fun decode(b: ByteArray, k: Int): String = HiddenStrings.placeholder(b, k)
}
