/*
 * Groups an optional ItemExtra, a Long total kept in time, and a list of ActionDecorator entries.
 * total, totalSize, totalDuration and remaining all return time. groups, items, decorators and
 * list all hand back the same tracks reference.
 */
package app.media.track

import app.core.builder.secure.SecureBuilders
import strings.cipher.TextCipher

class CountdownData(
    var extra: ItemExtra? = null,
    var time: Long = 0,
    var tracks: List<ActionDecorator>? = null,
) {
    /**
     * Takes the total first and the list second, and leaves extra null.
     */
    constructor(total: Long, list: MutableList<ActionDecorator>?) : this(null, total, list)

    var total: Long
        get() = time
        set(value) { time = value }

    val groups: List<ActionDecorator>? get() = tracks

    /**
     * Returns the very object held in tracks, so changes made through it are seen by every other
     * accessor.
     */
    @Suppress("UNCHECKED_CAST")
    val list: MutableList<ActionDecorator>? get() = tracks as MutableList<ActionDecorator>?

    val totalSize: Long get() = time
    fun totalDuration(): Long = time
    fun remaining(): Long = time
    val items: List<ActionDecorator>? get() = tracks
    val decorators: List<ActionDecorator>? get() = tracks

    override fun equals(other: Any?): Boolean {
        // Lists are compared element by element. Each element comparison runs
        // ActionDecorator.equals over all of its fields, including its own tracks.
        return this === other || other is CountdownData && extra == other.extra && time == other.time && tracks == other.tracks
    }

    override fun hashCode(): Int {
        var result: Int
        result = extra?.hashCode() ?: 0
        result = 31 * result + time.hashCode()
        result = 31 * result + (tracks?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextCipher.decode(byteArrayOf(), 47)).append(extra)
            .append(TextCipher.decode(byteArrayOf(), 240)).append(time)
            .append(TextCipher.decode(byteArrayOf(), 218)).append(tracks)
        return SecureBuilders.buildWithSuffix(byteArrayOf(), 199, builder)
    }
}
