/*
 * Holds one candidate entry as ten constructor properties plus two extra mutable fields, position
 * and suffix. Equality and hashing use only the ten constructor properties, so candidates that
 * differ only in position or suffix are equal. toString appends each constructor property after a
 * decoded separator and hands the builder to BuilderDecoder.finish for the returned text.
 */
package app.launcher.data

import app.core.text.codec.impl.StringDecoder
import app.core.util.strings.BuilderDecoder
import shared.text.TextCipher

class Candidate(
    val type: Int,
    val key: String,
    val label: CharSequence,
    var summary: CharSequence,
    var description: CharSequence,
    var detail: CharSequence,
    var hint: CharSequence,
    var note: CharSequence,
    var value: CharSequence,
    var result: Boolean = true,
) {
    /**
     * Ignored by equals and hashCode; it stays -1 until a caller assigns it.
     */
    var position: Int = -1
    var suffix: CharSequence = StringDecoder.decode(byteArrayOf(), 185)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // CharSequence fields use their own equals, so a String and a StringBuilder with the same
        // characters are not equal.
        return other is Candidate &&
            type == other.type &&
            key == other.key &&
            label == other.label &&
            summary == other.summary &&
            description == other.description &&
            detail == other.detail &&
            hint == other.hint &&
            note == other.note &&
            value == other.value &&
            result == other.result
    }

    /**
     * Mixes the same fields as equals, in order, multiplying by 31 each step, with result adding 1
     * or 0. A var field changed while the Candidate is a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + key.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + if (this.result) 1 else 0
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(TextCipher.decode(byteArrayOf(), 177)).append(type)
            append(TextCipher.decode(byteArrayOf(), 39)).append(key)
            append(StringDecoder.decode(byteArrayOf(), 192)).append(label)
            append(StringDecoder.decode(byteArrayOf(), 60)).append(summary)
            append(TextCipher.decode(byteArrayOf(), 179)).append(description)
            append(TextCipher.decode(byteArrayOf(), 36)).append(detail)
            append(StringDecoder.decode(byteArrayOf(), 202)).append(hint)
            append(StringDecoder.decode(byteArrayOf(), 185)).append(note)
            append(StringDecoder.decode(byteArrayOf(), 215)).append(value)
            append(StringDecoder.decode(byteArrayOf(), 71)).append(result)
        }
        return BuilderDecoder.finish(byteArrayOf(27), 50, builder)
    }
}
