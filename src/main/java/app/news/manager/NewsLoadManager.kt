/*
 * Loads a page of news from one of two repositories and caches the first page. Each call to
 * getDataSource checks the registry's active listener again, so the repository can differ between
 * calls. loadNews fetches by category or from the hot feed, then on page 1 writes the list to the
 * cache and logs the result of the write.
 */
package app.news.manager

import ads.cpu.CpuAdRepository
import ads.cpu.News360Impl
import app.log.LogHelper
import app.log.fragment.AppLogTag
import app.log.fragment.ComponentRegistry
import app.media.track.KeyValuePair
import app.news.api.repository.NewsRepository
import app.util.codec.StringDecoder
import app.view.state.ViewState
import ByteStringDecoder.text.TextDecoder

class NewsLoadManager private constructor() {

    companion object {
        /**
         * Lazy creation makes one shared instance on first access, and the default lazy mode is
         * synchronized.
         */
        private val instanceHolder = lazy { NewsLoadManager() }
        val instance: NewsLoadManager get() = instanceHolder.value

        init {
            StringDecoder.decode(byteArrayOf(), 34)
            TextDecoder.decode(byteArrayOf(), 112)
        }
    }

    /**
     * A null category means the hot feed. Only page 1 is cached, so later pages never replace the
     * cached first page. The result is returned unchanged.
     */
    suspend fun loadNews(category: String?, page: Int): KeyValuePair<List<ViewState>> {
        val result = if (category != null) {
            getDataSource().fetchCategoryNews(category, page)
        } else {
            getDataSource().fetchHotNews(page)
        }

        // The cache key is the category, or a decoded fallback key for the hot feed.
        val t = category ?: TextDecoder.decode(byteArrayOf(), 169)
        if (page == 1) {
            val list = result.value
            val wrote = getDataSource().writeToCache(t, list)
            LogHelper.d(AppLogTag.TAG, StringDecoder.decode(byteArrayOf(), 28), TextDecoder.decode(byteArrayOf(), 45) + wrote)
        }
        return result
    }

    val api: NewsRepository get() = getDataSource()

    fun currentVersion(): Int = getCachedCount()

    fun getDataSource(): NewsRepository {
        // A kind of 1 selects CpuAdRepository. Any other value, including the 0 used when there is
        // no listener, selects News360Impl.
        return when (getCachedCount()) {
            1 -> CpuAdRepository.instance
            else -> News360Impl.instance
        }
    }

    fun getCachedCount(): Int {
        val color = ComponentRegistry.getInstance().activeListener()
        // Returns 0 when there is no active listener or resolveKind gives null.
        return color?.resolveKind() ?: 0
    }
}
