/*
 * Holds a named choice with a position and a visibility flag, where name is fixed after
 * construction while position and visible may change. The one-argument constructor and the text
 * property expose name under the quiz loader's name. Equality, hashing and toString cover all
 * three fields.
 */
package app.award.model

import app.util.builder.SuffixDecoder
import app.util.text.ByteStringDecoder
import lib.strings.StringDecoder

data class NamedItem(
    var position: Int = 0,
    val name: String,
    var visible: Boolean = false
) {
    // the quiz loader's and the page's name for the choice's text
    constructor(text: String) : this(name = text)

    /**
     * Read-only alias for name, with no setter because name is a val.
     */
    val text get() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedItem) return false

        if (position != other.position) return false
        if (name != other.name) return false
        if (visible != other.visible) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with position, so changing position while the item sits in a hashed set
        // or map changes its hash.
        var result = position
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (visible) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 158)).append(position)
            .append(ByteStringDecoder.decode(byteArrayOf(), 181)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 44))
            .append(visible)
        return SuffixDecoder.appendAndBuildCompact(byteArrayOf(-54), 227, builder)
    }
}
