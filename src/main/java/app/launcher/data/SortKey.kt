/*
 * Pairs a timestamp with an index as a key whose equality and hash use only those two values; the
 * mutable lastIndex is ignored by both.
 */
package app.launcher.data

import app.core.util.strings.BuilderDecoder
import shared.text.TextCipher

class SortKey(
    @JvmField val timestamp: Long,
    @JvmField val index: Int,
) {
    @JvmField var lastIndex: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SortKey &&
            timestamp == other.timestamp &&
            index == other.index
    }

    override fun hashCode(): Int {
        // For timestamp 5 and index 3 the hash is 5 * 31 + 3 = 158, since a small non-negative
        // Long hashes to itself.
        var result = timestamp.hashCode()
        result = 31 * result + index
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(TextCipher.decode(byteArrayOf(), 231)).append(timestamp)
            append(TextCipher.decode(byteArrayOf(), 106)).append(index)
        }
        return BuilderDecoder.finish(byteArrayOf(-80), 153, builder)
    }
}
