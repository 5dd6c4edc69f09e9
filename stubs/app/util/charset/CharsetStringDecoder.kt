// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.util.charset

import hidden.strings.HiddenStrings

object CharsetStringDecoder {
    @JvmStatic fun decode(b: ByteArray, k: Int, o: ByteArray, c: java.nio.charset.Charset): String = HiddenStrings.placeholder(b, k)
}
