package app.ads.network

import app.core.internal.common.AppProxy
import io.reactivex.Observable

/** Fetches one page of a channel from the news server, for the page cache of the news lists. */
class FeedService {
    fun fetchFeed(appId: String, appKey: String, count: Int, type: String, userId: String): Observable<List<FeedItem>> =
        Observable.fromCallable {
            val proxy = AppProxy.instance
            AdRepository.api.fetchMessages(proxy.appInfo.versionCode.toString(), proxy.appVersion, type, appKey, userId, appId)
                .map(ItemsUnwrapper)
                .blockingFirst()
                .take(count)
        }
}
