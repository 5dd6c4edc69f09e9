/*
 * Wraps a single mutable type string, and its toString puts one decoded prefix before the value.
 */
package app.cache.model

import app.strings.builder.core.BuilderStringDecoder
import app.strings.codec.core.bytes.ByteStringDecoder
import text.codec.TextDecoder

data class SceneType(
    var type: String,
) {
    /**
     * type is a var, so the text shows its current value; as the only constructor field, type
     * alone decides equals and hashCode.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 130)).append(type)
        return BuilderStringDecoder.decodeAndBuild(byteArrayOf(), 143, builder)
    }

    companion object {
        init {
            // Decoded on class load; the results are not kept.
            ByteStringDecoder.decode(byteArrayOf(), 131)
            TextDecoder.decode(byteArrayOf(), 131)
            TextDecoder.decode(byteArrayOf(), 182)
            ByteStringDecoder.decode(byteArrayOf(), 110)
            TextDecoder.decode(byteArrayOf(), 46)
        }
    }
}
