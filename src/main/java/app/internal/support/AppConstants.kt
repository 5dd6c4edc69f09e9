package app.internal.support

import app.strings.codec.xor.impl.StringCipher
import text.decode.StringDecoder

object AppConstants {
    // Decoded but not stored.
    init {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (116 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    val APP_TOKEN_LABEL: String = run {
        // Each byte is XOR-chained with the one before it; undo from the end.
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (94 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    // Decoded but not stored.
    init {
        StringDecoder.decode(byteArrayOf(), 220)
        StringCipher.decode(byteArrayOf(), 226)
        StringCipher.decode(byteArrayOf(), 119)
    }
}
