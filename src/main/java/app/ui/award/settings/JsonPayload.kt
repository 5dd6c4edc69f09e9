/*
 * Holds the four setting fields that addAmount serializes with Gson and submits. Equality compares
 * all four nullable fields, and hashCode combines the same fields, so equal payloads hash alike.
 */
package app.ui.award.settings

import app.core.strings.codec.StringBuilderDecoder
import app.core.text.codec.bytes.ByteStringDecoder
import app.data.json.Timestamp

class JsonPayload(
    var capacity: String?,
    var threshold: String?,
    var display: String?,
    var unit: Int?
) : Timestamp() {
    override fun equals(t: Any?): Boolean {
        return when {
            this === t -> {
                true
            }
            t !is JsonPayload -> {
                false
            }
            else -> {
                // Two separate instances are equal when capacity, threshold, display and unit all
                // match. Null fields match only other nulls.
                capacity == t.capacity && threshold == t.threshold && display == t.display && unit == t.unit
            }
        }
    }

    override fun hashCode(): Int {
        // Each null field counts as 0, folded in with a factor of 31. An all-null payload
        // therefore hashes to 0.
        return 31 * (31 * (31 * (capacity?.hashCode() ?: 0) + (threshold?.hashCode() ?: 0)) +
                (display?.hashCode() ?: 0)) + (unit?.hashCode()
            ?: 0)
    }

    override fun toString(): String {
        // The label strings are appended in field order: capacity, threshold, display, unit.
        val builder = StringBuilder()
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 12)).append(capacity)
            .append(ByteStringDecoder.decode(byteArrayOf(), 58)).append(threshold)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 32)).append(display)
            .append(ByteStringDecoder.decode(byteArrayOf(), 202)).append(unit)
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(), 1, builder)
    }
}
