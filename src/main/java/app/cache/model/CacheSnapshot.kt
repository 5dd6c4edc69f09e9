/*
 * Holds one cached snapshot made of a key, a timestamp, active and pinned flags and an optional
 * list of Checkpoint items. Equality and hashing use all five fields.
 */
package app.cache.model

import app.kits.crypto.StringCipher
import app.kits.util.HashUtils
import text.codec.StringDecoder

class CacheSnapshot(
    val key: String,
    val timestamp: Long,
    var active: Boolean,
    var pinned: Boolean,
    var items: List<Checkpoint>? = null
) {
    /**
     * The items comparison uses List equality, so a null list only equals another null list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheSnapshot) return false
        return key == other.key && timestamp == other.timestamp && active == other.active && pinned == other.pinned && items == other.items
    }

    /**
     * Each field is folded in as 31 * result + hash. Each flag adds 1 or 0, and null items adds 0.
     * Because active, pinned and items can be reassigned, changing them alters the hash of a
     * snapshot already stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (if (active) 1 else 0)
        result = 31 * result + (if (pinned) 1 else 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    /**
     * Interleaves labels from StringCipher and StringDecoder with each field value, then returns
     * whatever HashUtils.finishString produces from the builder.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 51)).append(key)
            .append(StringDecoder.decode(byteArrayOf(), 223)).append(timestamp)
            .append(StringDecoder.decode(byteArrayOf(), 154)).append(active)
            .append(StringDecoder.decode(byteArrayOf(), 182)).append(pinned)
            .append(StringDecoder.decode(byteArrayOf(), 36)).append(items)
        return HashUtils.finishString(byteArrayOf(113), 88, builder)
    }
}
