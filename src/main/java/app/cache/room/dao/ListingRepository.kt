package app.cache.room.dao

import app.model.profile.Listing

interface ListingRepository {
    fun listAll(): List<Listing>

    /** All rules, as the interceptor chain's count reads them. */
    fun getAll(): List<Listing>

    fun findByIds(ids: List<String>): List<Listing>

    fun findByNames(urls: List<String>): List<Listing>
}
