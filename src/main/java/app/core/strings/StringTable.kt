package app.core.strings

import app.util.strings.decoder.ByteStringDecoder

object StringTable {
    init {
        // Decodes an entry once when the class is loaded; the result is not kept.
        ByteStringDecoder.decode(byteArrayOf(), 6)
    }
}
