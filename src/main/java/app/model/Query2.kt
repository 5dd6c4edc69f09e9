/*
 * Bundles five nullable record lists and a status code, and exposes them under alias names that
 * read the mutable fields live, so reassigning a field changes what the alias returns; toString
 * interleaves decoded labels with each value and passes the builder to HashUtils.decode for the
 * final string.
 */
package app.model

import app.cache.model.DefaultStateRecord
import app.cache.model.SessionState
import app.cache.model.StateRecord
import app.strings.decoder.StringDecoder
import app.strings.hash.HashUtils
import codec.TextDecoder

data class Query2(var stateRecords: List<StateRecord>?,
                  var defaultRecords: List<DefaultStateRecord>?,
                  var extraDefaultRecords: List<DefaultStateRecord>?,
                  var extraStateRecords: List<StateRecord>?,
                  var sessionStates: List<SessionState>?,
                  val status: Int) {
    /** The home's scene rows, shortcut grid, banner, categories and footer day count. */
    val headers: List<StateRecord>? get() = extraStateRecords
    /**
     * Returns the DefaultStateRecord list typed as a StateRecord list, which compiles because
     * Kotlin's read-only List is covariant.
     */
    val rows: List<StateRecord>? get() = extraDefaultRecords
    val footers: List<StateRecord>? get() = defaultRecords
    val sorts: List<SessionState>? get() = sessionStates
    /**
     * Status under another name, with no range check or default.
     */
    val limit: Int get() = status

    override fun toString(): String {
        // Each label is appended before its field, in declaration order, with status last, and a
        // null list appends as the text null.
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 249)).append(stateRecords)
            .append(StringDecoder.decode(byteArrayOf(), 52)).append(defaultRecords)
            .append(StringDecoder.decode(byteArrayOf(), 41)).append(extraDefaultRecords)
            .append(TextDecoder.decode(byteArrayOf(), 234)).append(extraStateRecords)
            .append(TextDecoder.decode(byteArrayOf(), 163)).append(sessionStates)
            .append(TextDecoder.decode(byteArrayOf(), 53))
            .append(status)
        // The returned text is whatever HashUtils.decode makes from the builder, not the builder's
        // toString.
        return HashUtils.decode(byteArrayOf(), 173, builder)
    }
}
