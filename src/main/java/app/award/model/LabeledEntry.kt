/*
 * Holds one labeled entry with four fields: a nullable title, an optional count defaulting to 0,
 * an enabled flag and a note. A second constructor and the text property give the quiz loader's
 * names for the same fields. Equality and hashing compare all four fields, so entries that differ
 * only in note are unequal.
 */
package app.award.model

import app.util.builder.SuffixDecoder
import app.util.text.ByteStringDecoder
import lib.strings.StringDecoder

data class LabeledEntry(
    var title: String?,
    var count: Int? = 0,
    var enabled: Boolean = false,
    var note: String? = null
) {
    // the quiz loader's names: a grid cell's text, and whether it is the blank to fill
    constructor(phraseText: String?, isCorrect: Boolean = false) : this(title = phraseText, enabled = isCorrect)

    // the answer put into the blank
    var text: String?
        get() = note
        set(value) { note = value }

    /**
     * Compares every field including note, so assigning text changes whether two entries are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabeledEntry) return false

        if (title != other.title) return false
        if (count != other.count) return false
        if (enabled != other.enabled) return false
        if (note != other.note) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title or count contributes 0, and each step multiplies by 31 before adding the
        // next field that equals checks.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Alternates decoded labels with each field's value in declaration order; SuffixDecoder
        // appends its own piece and returns the final string.
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 165))
            .append(title)
            .append(ByteStringDecoder.decode(byteArrayOf(), 17)).append(count)
            .append(StringDecoder.decode(byteArrayOf(), 29))
            .append(enabled)
            .append(StringDecoder.decode(byteArrayOf(), 106)).append(note)
        return SuffixDecoder.appendAndBuildCompact(byteArrayOf(13), 36, builder)
    }
}
