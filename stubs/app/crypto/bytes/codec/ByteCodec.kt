// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package app.crypto.bytes.codec

import hidden.strings.HiddenStrings

object ByteCodec {
    @JvmStatic fun decodeString(b: ByteArray, k: Int, o: ByteArray, c: java.nio.charset.Charset): String = HiddenStrings.placeholder(b, k)
}
