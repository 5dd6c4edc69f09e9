/*
 * Pairs a TimeWindow with a TimedIndex as one value whose equals and hashCode combine both parts;
 * since TimeWindow's counters are var, changing them after a pair is used as a hash key changes
 * its hash.
 */
package app.award.model

class AwardPair(
    val first: TimeWindow,
    val second: TimedIndex
) {
    // the page's name for today's counts
    val record get() = first

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 175)).append(first)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 108)).append(second)
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 145, builder)
    }

    override fun hashCode(): Int {
        return (first.hashCode() * 31) + second.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AwardPair && first == other.first && second == other.second
    }
}
