/*
 * Builds two strings in the companion of the nested StringTable by reversing a chained XOR over
 * byte arrays and decoding them with the charset from CharsetProvider, then makes a series of
 * StringDecoder and ByteDecoder calls whose results are not kept. The outer companion reads
 * StringTable.INSTANCE before it calls initialize, so the StringTable setup always runs first.
 */
package ads.dialog.host

import app.util.text.codec.bytes.StringDecoder
import strings.codec.ByteDecoder
import text.charset.CharsetProvider
import kotlin.experimental.xor

interface Bootstrap {
    class StringTable {
        companion object {
            /**
             * Companion properties are set in declaration order, so INSTANCE exists before
             * primaryValue and secondaryValue are assigned.
             */
            val INSTANCE = StringTable()
            val primaryValue: String
            val secondaryValue: String

            init {
                val encoded = byteArrayOf()
                // Undo the chained XOR encoding from the end towards the start
                for (idx in 6 downTo 1) {
                    // The loop walks downward so each step XORs with a predecessor that is still
                    // encoded; for bytes [5, 3], index 1 becomes 3 xor 5 = 6.
                    encoded[idx] = encoded[idx] xor encoded[idx - 1]
                }
                // Byte 0 has no predecessor, so it is XORed with a fixed key instead.
                encoded[0] = encoded[0] xor 177.toByte()

                // Both strings use this one charset, so their text depends on what CharsetProvider
                // returns.
                val charset = CharsetProvider.charset
                primaryValue = String(encoded, charset)

                val encodedSecond = byteArrayOf()
                // Same scheme over eight bytes, indices 7 down to 1, with a different key for byte
                // 0.
                for (idx in 7 downTo 1) {
                    encodedSecond[idx] = encodedSecond[idx] xor encodedSecond[idx - 1]
                }
                encodedSecond[0] = encodedSecond[0] xor 235.toByte()

                secondaryValue = String(encodedSecond, charset)

                // Each call passes a byte array and an integer, and no result is stored.
                StringDecoder.decode(byteArrayOf(), 16)
                StringDecoder.decode(byteArrayOf(), 76)
                ByteDecoder.decode(byteArrayOf(), 247)
                StringDecoder.decode(byteArrayOf(), 95)
                ByteDecoder.decode(byteArrayOf(), 166)
                StringDecoder.decode(byteArrayOf(), 54)
                StringDecoder.decode(byteArrayOf(), 167)
                ByteDecoder.decode(byteArrayOf(), 81)
                StringDecoder.decode(byteArrayOf(), 243)
                ByteDecoder.decode(byteArrayOf(), 35)
                StringDecoder.decode(byteArrayOf(), 102)
                StringDecoder.decode(byteArrayOf(), 141)
                StringDecoder.decode(byteArrayOf(), 16)
                StringDecoder.decode(byteArrayOf(), 44)
                ByteDecoder.decode(byteArrayOf(), 106)
                StringDecoder.decode(byteArrayOf(), 71)
                StringDecoder.decode(byteArrayOf(), 61)
                StringDecoder.decode(byteArrayOf(), 55)
                ByteDecoder.decode(byteArrayOf(), 178)
                StringDecoder.decode(byteArrayOf(), 119)
            }
        }
    }

    companion object {
        /**
         * Reading INSTANCE triggers StringTable's companion initialization before initialized is
         * computed.
         */
        val stringTable = StringTable.INSTANCE
        /**
         * This is always true, because initialize has no other return path; an exception from a
         * decoder would fail initialization instead.
         */
        val initialized = initialize()

        // Runs the decoder calls once when the interface is loaded
        fun initialize(): Boolean {
            StringDecoder.decode(byteArrayOf(), 119)
            ByteDecoder.decode(byteArrayOf(), 15)
            ByteDecoder.decode(byteArrayOf(), 194)
            ByteDecoder.decode(byteArrayOf(), 144)
            StringDecoder.decode(byteArrayOf(), 34)
            ByteDecoder.decode(byteArrayOf(), 104)
            ByteDecoder.decode(byteArrayOf(), 246)
            StringDecoder.decode(byteArrayOf(), 188)
            StringDecoder.decode(byteArrayOf(), 76)
            StringDecoder.decode(byteArrayOf(), 22)
            ByteDecoder.decode(byteArrayOf(), 70)
            StringDecoder.decode(byteArrayOf(), 182)
            StringDecoder.decode(byteArrayOf(), 4)
            ByteDecoder.decode(byteArrayOf(), 67)
            StringDecoder.decode(byteArrayOf(), 57)
            ByteDecoder.decode(byteArrayOf(), 75)
            ByteDecoder.decode(byteArrayOf(), 36)
            ByteDecoder.decode(byteArrayOf(), 29)
            ByteDecoder.decode(byteArrayOf(), 16)
            ByteDecoder.decode(byteArrayOf(), 170)
            return true
        }
    }
}
