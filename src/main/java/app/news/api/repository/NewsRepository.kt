/*
 * Declares the suspend operations a news source supplies: loading cached lists, fetching hot,
 * category and paged lists, and writing lists to cache.
 */
package app.news.api.repository

import app.media.track.KeyValuePair
import app.view.state.StringPair
import app.view.state.ViewState

interface NewsRepository {

    suspend fun loadCachedNews(cacheKey: String): List<ViewState>?

    suspend fun fetchHotNews(page: Int): KeyValuePair<List<ViewState>>

    suspend fun fetchCategoryNews(category: String?, page: Int): KeyValuePair<List<ViewState>>

    /**
     * The default getTabs passes its type argument here unchanged as the page number.
     */
    suspend fun fetchNewsPage(page: Int): KeyValuePair<List<StringPair>>

    /** 新闻频道 tab（多 tab 页按类型取） */
    suspend fun getTabs(type: Int): KeyValuePair<List<StringPair>> = fetchNewsPage(type)

    suspend fun writeToCache(cacheKey: String, newsList: List<ViewState>?): Boolean
}
