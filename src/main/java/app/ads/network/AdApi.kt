package app.ads.network

import io.reactivex.rxjava3.core.Observable

/** Loads one page of feed entries. */
interface AdApi {
    fun loadFeed(page: Int, size: Int): Observable<List<FeedEntry>>
}
