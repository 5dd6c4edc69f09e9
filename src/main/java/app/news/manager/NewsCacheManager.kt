/*
 * Keeps one in-memory copy of a tab list and the news list for its first tab, both loaded through
 * NewsLoadManager. load() refuses to start while a refresh is running; otherwise it runs
 * refreshNews on the main dispatcher and passes the Boolean result to the callback. refreshNews
 * skips work when the cached count equals tabIndex and too little time has passed since a time
 * stored in PrefsStore. Otherwise it calls cacheTab and then cache. Stored lists are reused only
 * while the count still equals tabIndex.
 */
package app.news.manager

import app.log.LogHelper
import app.log.fragment.AppLogTag
import app.log.fragment.ComponentRegistry
import app.media.track.ResultCallback
import app.storage.util.PrefsStore
import app.view.state.StringPair
import app.view.state.ViewState
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 新闻缓存管理器
 * 负责新闻数据的缓存和预加载
 */
class NewsCacheManager private constructor() {

    /**
     * Set in cache() only when a news load returns a non-empty list.
     */
    private var cacheKey: String? = null
    /**
     * tabs and newsList keep the last non-empty results and are returned instead of reloading
     * while the count matches tabIndex.
     */
    private var tabs: List<StringPair>? = null
    private var newsList: List<ViewState>? = null

    /**
     * Stays -1 until a refresh stores a non-empty news list, so both the skip check and list reuse
     * compare the count against it.
     */
    private var tabIndex: Int = -1
    /**
     * True while refreshNews runs, which makes load() reject overlapping calls.
     */
    private val loading: AtomicBoolean = AtomicBoolean(false)

    /** 缓存的 Tab 列表及其所属的数据源 */
    val tabList: List<StringPair>? get() = tabs
    val tabVersion: Int get() = tabIndex

    /**
     * 刷新新闻列表
     */
    suspend fun refreshNews(): Boolean {
        var result = false
        LogHelper.info(
            AppLogTag,
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 24),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 76)
        )
        loading.set(true)

        // Compared with tabIndex to decide whether the stored lists still apply.
        val index = NewsLoadManager.instance.getCachedCount()
        val now = Date().time
        // The default of 0 makes offset equal the current time, so an unset value never blocks a
        // refresh on its own.
        val oldTime = PrefsStore.getPrefs()
            .getLong(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 39), 0)

        val offset = now - oldTime
        val per = ComponentRegistry.instance.saveInterval
        // With saveInterval 60000, a matching count and offset 30000, the refresh is skipped and
        // the result stays false.
        if ((index == tabIndex) && (offset < per)) {
            val message = StringBuilder()
                .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 48))
                .append(offset)
                .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 218))
                .append(per)
            LogHelper.warn(
                AppLogTag,
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 35),
                o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 63, message)
            )
        } else {
            val tabList = cacheTab(index)
            if (tabList.isNullOrEmpty()) {
                LogHelper.warn(
                    AppLogTag,
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 152),
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 208)
                )
            } else {
                // Only the first tab's second value is used as the key for loading news.
                val firstPair = tabList[0]
                val list = cache(index, firstPair.second)
                if (!list.isNullOrEmpty()) {
                    // Updated only after the news list is non-empty. Tabs fetched with an empty
                    // news list are stored, but tabIndex is left unchanged, so they are fetched
                    // again next time.
                    tabIndex = index

                    val updateTime = Date().time
                    PrefsStore.put(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 144), updateTime)

                    result = true
                }
            }
        }

        loading.set(false)
        LogHelper.info(
            AppLogTag,
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 249),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 114) + result
        )
        return result
    }

    /**
     * 缓存 Tab 列表
     */
    private suspend fun cacheTab(index: Int): List<StringPair>? {
        // Otherwise fetches page 0, stores it only if non-empty, and returns it even when null or
        // empty.
        val cache = if (index == tabIndex) tabs else null

        return cache ?: run {
            val resultPair = NewsLoadManager.instance.getDataSource().fetchNewsPage(0)
            val tabList = resultPair.value

            if (!tabList.isNullOrEmpty()) {
                tabs = tabList
            }

            tabList
        }
    }

    /**
     * 缓存新闻列表
     */
    private suspend fun cache(tabIndex: Int, cacheKey: String?): List<ViewState>? {
        // The parameter shadows the field, so this.tabIndex is the value last stored by
        // refreshNews.
        val cache = if (tabIndex == this.tabIndex) newsList else null

        return cache ?: run {
            val loader = NewsLoadManager.instance
            val pair = loader.loadNews(cacheKey, 1)
            val list = pair.value

            if (!list.isNullOrEmpty()) {
                this.cacheKey = cacheKey
                this.newsList = list
            }

            list
        }
    }

    /**
     * 加载新闻
     */
    fun load(consumer: ResultCallback<Boolean>?) {
        // A call made during a refresh gets false at once and starts nothing.
        if (loading.get()) {
            LogHelper.info(
                AppLogTag,
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 97),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 64)
            )
            consumer?.accept(false)
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val result = refreshNews()
            consumer?.accept(result)
        }
    }

    companion object {
        /**
         * Renames the getter so it does not clash with getInstance() on the JVM.
         */
        @get:JvmName("instanceValue")
        val instance by lazy { NewsCacheManager() }

        init {
            // Results are not used.
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 252)
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 22)
        }

        /**
         * getInstance() and get() both return the same lazy singleton.
         */
        fun getInstance(): NewsCacheManager = instance

        fun get(): NewsCacheManager = instance
    }
}
