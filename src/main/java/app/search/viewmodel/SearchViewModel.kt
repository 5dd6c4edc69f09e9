/*
 * Keeps the search screen's hot-word resource, its first-entry view and the keyword last searched.
 * openSearchResult stores the keyword, reports an analytics event and shows a result fragment in
 * the SearchActivity. fetchHotwords returns cached hot words while they are under an hour old.
 * Otherwise it asks the service, stores a nonempty reply in the cache in the background, and falls
 * back to the cached list when the request fails or comes back empty.
 */
package app.search.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.analytics.event.ReportType
import app.common.data.cache.CacheStore
import app.common.data.cache.executor.cacheExecutor
import app.common.json.JsonUtils
import support.app.base.BaseActivity
import app.common.ui.data.Resource
import app.common.ui.data.ResourceLiveData
import app.ui.base.binding.BaseViewModel
import app.base.log.LogFactory
import app.dazibao.search.SearchActivity
import app.hotsearch.model.HotWord as HotwordBean
import app.search.viewmodel.QueryHolder as Hotword
import app.hotsearch.model.ServiceHolder
import app.util.codec.ByteStringDecoder
import app.util.event.EventHelper
import app.util.text.StringDecoder
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

class SearchViewModel : BaseViewModel() {

    val hotwords = ResourceLiveData<List<Hotword>>()

    /**
     * Re-evaluated on every emission of hotwords, so observers only ever see the first word or an
     * Error or Loading state.
     */
    val hotwordsResult: LiveData<Resource<Hotword>> = Transformations.map(hotwords, HotwordsMapper())

    val searchKeyword = MutableLiveData<CharSequence>()

    val logger: LogFactory.Logger
        get() = LogFactory.getLogger(StringDecoder.decode(byteArrayOf(), 134))

    fun openSearchResult(keyword: String, activity: BaseActivity) {
        searchKeyword.setValue(keyword)
        val searchActivity = activity as SearchActivity?
        if (searchActivity != null) {
            // An empty keyword is swapped for a fixed fallback in the analytics event only; the
            // fragment still receives the original keyword.
            val eventKeyword = keyword.ifEmpty { null } ?: StringDecoder.decode(byteArrayOf(), 48)
            val params = EventHelper.newParams(byteArrayOf(), 18, eventKeyword)
            params.put(ByteStringDecoder.decode(byteArrayOf(), 88), eventKeyword)
            EventHelper.report(byteArrayOf(), 41, ReportType.NORMAL, params)
            val resultFragment = SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ByteStringDecoder.decode(byteArrayOf(), 212), keyword)
                }
            }
            searchActivity.replaceFragment(resultFragment)
        }
    }

    suspend fun fetchHotwords(): List<Hotword> {
        val cacheKey = ByteStringDecoder.decode(byteArrayOf(), 142)
        // The cache read runs on the cache executor's dispatcher, not on the caller's thread.
        val cache = withContext(cacheExecutor().dispatcher) {
            CacheStore.get(cacheKey)
        }
        // Cached hot words count as stale after one hour
        val (memoryCache, isExpired) = if (cache != null) {
            Pair(
                JsonUtils.fromJsonList(cache.value, HotwordBean::class.java),
                abs(System.currentTimeMillis() - cache.time) > TimeUnit.HOURS.toMillis(
                    1
                )
            )
        } else {
            Pair(null, true)
        }
        return when {
            isExpired -> {
                // null marks a failed request; an empty list marks an empty answer
                val cacheValue = try {
                    ServiceHolder.service.fetchHotwords().awaitFirst().result?.list.orEmpty()
                } catch (e: Exception) {
                    logger.error(e, StringDecoder.decode(byteArrayOf(), 114))
                    null
                }
                if (cacheValue != null) {
                    if (cacheValue.isEmpty()) {
                        logger.info(ByteStringDecoder.decode(byteArrayOf(), 232))
                    } else {
                        // The write is launched in viewModelScope, so fetchHotwords returns
                        // without waiting for it and the write is cancelled if the view model is
                        // cleared.
                        viewModelScope.launch {
                            val json = JsonUtils.gson().toJson(cacheValue)
                            withContext(cacheExecutor().dispatcher) {
                                CacheStore.put(cacheKey, json)
                            }
                        }
                    }
                }
                // Example: with an expired cache of two words and a fresh empty reply, the two
                // cached words are returned; with no cache and a failed request, this yields null
                // and so an empty list.
                cacheValue?.takeIf { it.isNotEmpty() } ?: memoryCache
            }

            else -> memoryCache
        }?.map {
            Hotword(
                it.keyword
            )
        } ?: emptyList()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 112)
        }
    }

}
