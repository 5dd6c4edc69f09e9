/*
 * Holds lottery state: paging and activity settings with a timestamp, a list of award tiers, and
 * separate mutable fields for a delay, spin counts, an auto flag and three stage targets. Equality
 * and hashing use only active, pageSize, pageLimit, timestamp and awards, so two objects that
 * differ only in delay, total, residue, autoLottery or stages compare equal. Award compares all
 * four of its fields. Both toString methods build their text from decoded pieces and return what
 * DecodedStringBuilder.finish gives.
 */
package app.lottery.model

import app.common.format.builder.DecodedStringBuilder
import app.common.text.codec.bytes.StringDecoder
import runtime.strings.StringDecryptor

class LotteryInfo(
    var active: Boolean = true,
    var pageSize: Int = 30,
    var pageLimit: Int = 30,
    var timestamp: Long = System.currentTimeMillis(),
    var awards: MutableList<Award>
) {
    // the draw plan's shape: the same tiers with the delay before the next draw, and its last update
    constructor(active: Boolean, pageSize: Int, pageLimit: Int, timestamp: Long, awards: MutableList<Award>, delay: Int) :
        this(active, pageSize, pageLimit, timestamp, awards) {
        // Property initializers run as part of the primary constructor, before this body, so this
        // assignment replaces delay's default of 0.
        this.delay = delay
    }

    var delay: Int = 0
    /**
     * No value is stored here; each read returns the current timestamp, so later changes to
     * timestamp show through.
     */
    val lastup: Long get() = timestamp

    // the dial page's count of spins and its three stage rewards
    var total: Int = 30
    /**
     * Residue starts equal to total, but nothing in this class keeps the two in step.
     */
    var residue: Int = 30
    var autoLottery: Boolean = false
    /**
     * Each instance gets its own three stages, with targets 5, 10 and 15, progress 0 and reached
     * false.
     */
    var stages: MutableList<Stage> = mutableListOf(Stage(5), Stage(10), Stage(15))

    /**
     * Progress and reached are set independently; nothing here derives reached from progress
     * against target.
     */
    class Stage(val target: Int, var progress: Int = 0, var reached: Boolean = false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LotteryInfo) return false

        if (active != other.active) return false
        if (pageSize != other.pageSize) return false
        if (pageLimit != other.pageLimit) return false
        if (timestamp != other.timestamp) return false
        // Lists compare element by element in order through Award.equals, so the same tiers in a
        // different order are unequal.
        return awards == other.awards
    }

    override fun hashCode(): Int {
        // Hashes the same fields as equals, in the same order with multiplier 31, so equal objects
        // get equal hashes.
        var result = if (active) 1 else 0
        result = 31 * result + pageSize.hashCode()
        result = 31 * result + pageLimit.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + awards.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecryptor.decode(byteArrayOf(), 244))
            .append(active)
            .append(StringDecoder.decode(byteArrayOf(), 152)).append(pageSize)
            .append(StringDecoder.decode(byteArrayOf(), 52)).append(pageLimit)
            .append(StringDecoder.decode(byteArrayOf(), 0)).append(timestamp)
            .append(StringDecryptor.decode(byteArrayOf(), 45))
            .append(awards)
        return DecodedStringBuilder.finish(byteArrayOf(50), 27, builder)
    }

    /**
     * All fields are mutable, so changing one while the object sits in a hashed collection changes
     * its hash.
     */
    class Award(
        var rank: Int,
        var current: Int,
        var total: Int,
        var claimed: Boolean
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecryptor.decode(byteArrayOf(), 56)).append(rank)
                .append(StringDecoder.decode(byteArrayOf(), 223)).append(current)
                .append(StringDecryptor.decode(byteArrayOf(), 134)).append(total)
                .append(StringDecryptor.decode(byteArrayOf(), 226)).append(claimed)
            return DecodedStringBuilder.finish(byteArrayOf(61), 20, builder)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Award) return false

            if (rank != other.rank) return false
            if (current != other.current) return false
            if (total != other.total) return false
            return claimed == other.claimed
        }

        override fun hashCode(): Int {
            var result = rank.hashCode()
            result = 31 * result + current.hashCode()
            result = 31 * result + total.hashCode()
            // For example, rank 1, current 2, total 3, claimed true gives 1, then 33, then 1026,
            // then 31807.
            result = 31 * result + if (claimed) 1 else 0
            return result
        }
    }
}
