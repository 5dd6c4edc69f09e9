/*
 * Both objects return the listing's description unchanged, null included.
 */
package app.model.store.local.util

import app.model.profile.Listing

// 规则的缓存路径（相对外存根目录），存在 description 字段
object ListingKeys {
    fun keyOf(listing: Listing): String? = listing.description
}

object ListingUtil {
    fun extractArtist(listing: Listing): String? = listing.description
}
