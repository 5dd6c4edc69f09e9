/*
 * Holds one cookie's name, value, max age, domain and path as mutable fields, compares and hashes
 * cookies by name only, and builds its text form from decoded separators and field values passed
 * to HashUtils.
 */
package app.media.model

import android.text.TextUtils
import app.common.format.codec.strings.HashUtils
import app.common.text.codec.strings.StringDecoder
import runtime.text.TextDecoder

class Cookie(
    var name: String = "",
    var value: String = "",
    var maxAge: Int = 0,
    var domain: String = "",
    var path: String = ""
) {

    fun hasPath() = path.contains(StringDecoder.decode(byteArrayOf(), 31), false)

    /**
     * Two cookies with the same name are equal even when value, domain or path differ, and
     * hashCode also uses only the name to match.
     */
    override fun equals(other: Any?) = other is Cookie && TextUtils.equals(other.name, name)

    override fun hashCode() = name.hashCode()

    override fun toString() = HashUtils.decodeToStringKeyed(byteArrayOf(-124),
        173,
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 159)).append(name)
            .append(TextDecoder.decodeString(byteArrayOf(), 177)).append(value)
            .append(StringDecoder.decode(byteArrayOf(), 212)).append(maxAge)
            .append(StringDecoder.decode(byteArrayOf(), 161)).append(domain)
            .append(StringDecoder.decode(byteArrayOf(), 54)).append(path)
    )
}
