/*
 * Holds mutable metadata for one file or content item, with identity defined by path alone: two
 * instances are equal and hash alike whenever their paths match, even if name, size, uri or title
 * differ.
 */
package app.storage2

import android.net.Uri
import app.strings.ErrorMessages
import app.strings.StringDecoder
import app.strings.TextDecoder
import java.util.Objects

class FileInfo(
    var name: String? = null,
    var size: Long = 0,
    var lastModified: Long = 0,
    var path: String? = null,
    var mimeType: String? = null,
    var uri: Uri? = null,
    var title: String? = null
) {

    /**
     * Every field except path is ignored here, and two instances with null paths count as equal,
     * because Kotlin's == treats two nulls as equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val fileInfo = o as FileInfo
        return path == fileInfo.path
    }

    override fun hashCode(): Int {
        // Hashes only path, matching equals so that instances behave consistently in sets and as
        // map keys.
        return Objects.hash(path)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 148)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 182)).append(size)
            .append(StringDecoder.decode(byteArrayOf(), 88)).append(lastModified)
            .append(StringDecoder.decode(byteArrayOf(), 166)).append(path)
            .append(StringDecoder.decode(byteArrayOf(), 59)).append(mimeType)
            .append(TextDecoder.decode(byteArrayOf(), 55)).append(uri)
            .append(TextDecoder.decode(byteArrayOf(), 74)).append(title)
        return ErrorMessages.HashUtils.decode(byteArrayOf(), 86, builder)
    }
}
