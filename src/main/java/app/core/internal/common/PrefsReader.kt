/*
 * Reads a count and a timestamp from SharedPrefs into an immutable PrefsSnapshot. The two pref
 * keys are rebuilt from byte arrays once, when the object initialises. Missing entries read as 0
 * and 0L. The count goes through preferences().getInt, while the timestamp uses the storage's own
 * getLong.
 */
package app.core.internal.common

import app.base.lib.common.storage.prefs.SharedPrefs
import app.util.codec.strings.basic.StringDecoder
import app.util.text.strings.basic.TextDecoder
import shared.strings.ByteStrings

object PrefsReader {

    data class PrefsSnapshot(
        val count: Int,
        val timestamp: Long
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 66))
                .append(count)
                .append(ByteStrings.decode(byteArrayOf(), 68)).append(timestamp)
            // The builder holds the count and timestamp between decoded labels, and appendDecoded
            // adds the closing part and returns the string.
            return TextDecoder.appendDecoded(byteArrayOf(-116), 165, builder)
        }
    }

    fun readSnapshot(): PrefsSnapshot {
        // Both keys are already set by object init before any call can reach this line.
        val key = prefsKey
        val vKey = valueKey
        val prefs = SharedPrefs.storage
        return PrefsSnapshot(
            count = prefs.preferences().getInt(key, 0),
            timestamp = prefs.getLong(vKey, 0L)
        )
    }

    val prefsKey: String = ByteArray(1).let { bytes ->
        // undo the chained XOR over neighbouring bytes, then the seed on the first byte
        for (i in bytes.size - 1 downTo 1) {
            // The loop runs from high to low, so each byte is XORed with its neighbour's
            // still-encoded value. For example, [a, b^a] becomes [a, b].
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // Only the first byte gets the seed 132 removed.
        bytes[0] = (132.toByte().toInt() xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    val valueKey: String = ByteArray(1).let { bytes ->
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // This is the same reversal as prefsKey but with seed 52.
        bytes[0] = (52.toByte().toInt() xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }
}
