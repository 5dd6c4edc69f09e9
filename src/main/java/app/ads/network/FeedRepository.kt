/*
 * Implements AdRepository.AdApi by reading the version code, version name and app id from
 * AppProxy.instance, passing them with both ad tokens to AdRepository.api, and unwrapping each
 * response into a plain list. fetchAds returns the list in AdRepository.cache when one is present
 * and calls fetchTabs only otherwise. fetchHistory never consults the cache and also sends
 * baseUrl.
 */
package app.ads.network

import app.core.internal.common.AppProxy
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedList

class FeedRepository(
    val baseUrl: String
) : AdRepository.AdApi {

    override fun fetchAds(): Observable<List<Category>> {
        val pool = AdRepository
        val cache = AdRepository.cache
        val proxy = AppProxy.instance

        val version = proxy.appInfo.versionCode.toString()
        val versionName = proxy.appVersion
        val id = proxy.appId

        // Serve the cached list when present instead of hitting the API
        val existing = cache.get()
        if (existing != null) return Observable.just(existing)

        return pool.api.fetchTabs(
            version,
            versionName,
            pool.getAdToken(),
            pool.getAdTokenOrEmpty(),
            id
        ).map(CategoriesUnwrapper)
    }

    override fun fetchHistory(offset: Int, limit: Int): Observable<List<FeedItem>> {
        val pool = AdRepository
        val base = baseUrl
        val proxy = AppProxy.instance

        val version = proxy.appInfo.versionCode.toString()
        val versionName = proxy.appVersion
        val id = proxy.appId

        return pool.api.fetchMessages(
            version,
            versionName,
            base,
            pool.getAdToken(),
            pool.getAdTokenOrEmpty(),
            id
        ).map(ItemsUnwrapper)
    }

    companion object {
        /** Pages of the first channel fetched ahead for the news lists, oldest first. */
        val cachedPages = LinkedList<List<FeedItem>>()
        /**
         * One FeedService is shared by every caller of service().
         */
        private val feedService = FeedService()

        fun service(): FeedService = feedService

        fun requestCount(): Int = 10

        /**
         * The code of the first cached category, or an empty string when the cache holds no list
         * or an empty one.
         */
        fun requestType(): String = AdRepository.cache.get()?.firstOrNull()?.code.orEmpty()
    }
}
