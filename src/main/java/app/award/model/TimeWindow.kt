/*
 * Records a timestamp, a limit and three mutable counters as one value with field-by-field
 * equality. timeMillis defaults to the moment of construction, limit to 50, and all counters start
 * at 0. count is a second name for seconds: reading or writing it touches that field, so it
 * appears in toString, equals and hashCode only as seconds.
 */
package app.award.model

import java.util.Date

class TimeWindow(
    val timeMillis: Long = Date().time,
    val limit: Int = 50,
    var hours: Int = 0,
    var minutes: Int = 0,
    var seconds: Int = 0
) {
    // the page's name for the answers since the last reward
    var count: Int
        get() = seconds
        set(value) { seconds = value }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 131)).append(timeMillis)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 232)).append(limit)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 2)).append(hours)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 165)).append(minutes)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 9)).append(seconds)
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(-38), 243, builder)
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together before the counters are mixed in.
        var hash = timeMillis.hashCode()
        hash = hash * 31 + limit
        hash = hash * 31 + hours
        hash = hash * 31 + minutes
        hash = hash * 31 + seconds
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The counters are var, so two windows equal now can differ after either is updated, and
        // their hash codes change with them.
        return other is TimeWindow &&
                timeMillis == other.timeMillis &&
                limit == other.limit &&
                hours == other.hours &&
                minutes == other.minutes &&
                seconds == other.seconds
    }
}
