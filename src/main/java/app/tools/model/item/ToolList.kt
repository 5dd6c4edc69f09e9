/*
 * Wraps a nullable tool list with value equality: two wrappers are equal when their lists are
 * equal, including when both are null, and a null list hashes to 0 to match.
 */
package app.tools.model.item

import runtime.format.TextFormatter
import strings.decode.StringDecoder

class ToolList(var items: List<ToolItem>?) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ToolList && items == other.items)
    }

    override fun hashCode(): Int {
        return items?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 39)).append(items)
        return TextFormatter.finish(byteArrayOf(), 191, builder)
    }
}
