/*
 * Records a group and index pair stamped with a time, which defaults to the current wall-clock
 * milliseconds at construction. Equality and hashing include timestamp, so two instances with
 * equal group and index made in different milliseconds are unequal.
 */
package app.award.model

import app.util.builder.SuffixDecoder
import lib.strings.StringDecoder

data class TimedIndex(
    var group: Int = 0,
    var index: Int = 0,
    var timestamp: Long = System.currentTimeMillis()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedIndex) return false

        if (group != other.group) return false
        if (index != other.index) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = group
        result = 31 * result + index
        // Long.hashCode folds the high and low 32 bits together with XOR.
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 81))
            .append(group)
            .append(StringDecoder.decode(byteArrayOf(), 241)).append(index)
            .append(StringDecoder.decode(byteArrayOf(), 65))
            .append(timestamp)
        return SuffixDecoder.appendAndBuild(byteArrayOf(), 156, builder)
    }
}
