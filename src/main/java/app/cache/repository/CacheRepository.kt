/*
 * Decrypts the description and author fields of Listing objects in place through ResponseCrypto,
 * and lazily provides the listing data access object from JunkDatabase.
 */
package app.cache.repository

import app.model.profile.Listing
import app.onlineconfig.ResponseCrypto
import com.vellafen.api.db.JunkDatabase

/**
 * 缓存数据仓库
 * 处理Room数据库交互和字段解密
 */
class CacheRepository {
    
    /**
     * Room数据库延迟加载
     */
    val databaseLazy = lazy { JunkDatabase.getInstance().listingRepository() }

    /**
     * Exposes the same Lazy as databaseLazy but typed as Lazy<Any>, so callers must cast it before
     * querying.
     */
    val repository: Lazy<Any> get() = databaseLazy

    fun cacheEntries(list: List<Listing>?): List<Listing>? = decodeFields(list)
    
    /**
     * 参数field解密
     */
    fun decodeFields(list: List<Listing>?): List<Listing>? {
        // Each Listing is changed in place; a null list comes back as null, and null or empty
        // fields are left as they are.
        list?.forEach { note ->
            note.description?.takeIf { it.isNotEmpty() }?.let {
                // After decryption, every occurrence of a helper-supplied string is removed before
                // the field is overwritten.
                ResponseCrypto.decrypt(it).also { decoded ->
                    note.description = decoded.replace(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 1), "")
                }
            }
            note.author?.takeIf { it.isNotEmpty() }?.let {
                ResponseCrypto.decrypt(it).also { decoded ->
                    note.author = decoded.replace(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 222), "")
                }
            }
        }
        return list
    }
}
