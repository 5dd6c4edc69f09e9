/*
 * Holds one private text value, decoded once when the object is first loaded.
 */
package app.animation.transition

import core.strings.StringDecoder

object ByteStrings {
    private val TEXT = StringDecoder.decode(byteArrayOf(), 144)
}
