/*
 * Returns the listing's description field as it stands, including null.
 */
package app.cache.path

import app.model.profile.Listing

// 规则的缓存路径（相对外存根目录）
object CachePathResolver {
    fun resolvePath(listing: Listing): String? = listing.description
}
