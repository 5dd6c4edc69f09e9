package app.ads.network

import app.core.internal.common.AppProxy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleJust

class FeedRepository(
    val baseUrl: String
) : RequestPool.Source {

    override fun fetchAds(): Single<List<Category>> {
        val pool = RequestPool.instance
        val cache = RequestPool.cache
        val proxy = AppProxy.instance

        val version = proxy.getAppVersion()
        val versionName = proxy.getVersionName()
        val id = proxy.getAppId()

        // Serve the cached list when present instead of hitting the API
        val existing = cache.getAdTokenOrEmpty()
        if (existing != null) return SingleJust(existing)

        return pool.api.fetchAds(
            version,
            versionName,
            pool.adToken,
            pool.adTokenOrEmpty,
            id
        ).map(CategoriesUnwrapper)
    }

    override fun fetchHistory(offset: Int, limit: Int): Single<List<FeedItem>> {
        val pool = RequestPool.instance
        val base = baseUrl
        val proxy = AppProxy.instance

        val version = proxy.getAppVersion()
        val versionName = proxy.getVersionName()
        val id = proxy.getAppId()

        return pool.api.fetchHistory(
            version,
            versionName,
            base,
            pool.adToken,
            pool.adTokenOrEmpty,
            id
        ).map(ItemsUnwrapper)
    }
}
