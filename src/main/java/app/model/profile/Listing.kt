/*
 * Holds one listing's nullable fields; description and author stay mutable after construction.
 */
package app.model.profile

import app.util.codec.ByteStringDecoder

data class Listing(
    val timestamp: Long? = 0,
    val name: String?,
    val url: String?,
    val size: Int?,
    val rank: Int?,
    val category: String?,
    var description: String?,
    var author: String? = ByteStringDecoder.decode(byteArrayOf(), 232),
    val year: Int?,
    val tag: String? = "",
) {
    /**
     * Read from url on each access, so it is left out of equals, hashCode and copy.
     */
    val label: String? get() = url
}
