/*
 * Pairs a group's name and key with an optional list of NamedAction items, and its toString puts a
 * decoded separator before each field.
 */
package app.cache.model

import app.strings.builder.core.BuilderStringDecoder
import app.strings.codec.core.bytes.ByteStringDecoder
import text.codec.TextDecoder

data class SceneGroup(
    val groupName: String,
    val groupKey: String,
    val items: List<NamedAction>?,
) {
    /**
     * A null items list is appended as the text null; otherwise List.toString lists each element's
     * own toString in order.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 239)).append(groupName)
            .append(ByteStringDecoder.decode(byteArrayOf(), 156)).append(groupKey)
            .append(TextDecoder.decode(byteArrayOf(), 138)).append(items)
        return BuilderStringDecoder.decodeAndBuild(byteArrayOf(), 88, builder)
    }
}
