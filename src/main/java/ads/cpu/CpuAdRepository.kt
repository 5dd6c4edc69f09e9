/*
 * Supplies news channels and news feeds from the Baidu CPU content SDK and keeps a shared
 * in-memory cache of feed lists. The fetch methods suspend on the IO dispatcher and start one
 * NativeCPUManager request through requestCpuAds. They resume when CpuAdListener reports either an
 * error pair or a list of ViewState items built from the SDK data. writeToCache and loadCachedNews
 * share a companion-level map of weak references, read or written only while the registry's
 * persistEnabled flag is set. CpuNativeStatusCallback is a separate per-item listener that logs
 * SDK status events and forwards one kind of performance event to callbacks registered in
 * ComponentRegistry under a request id.
 */
package ads.cpu

import android.content.Context
import app.news.api.repository.NewsRepository
import app.ad.config.AdRequest
import app.log.fragment.ComponentRegistry
import app.log.fragment.AppLogTag
import app.view.state.StringPair as NewsChannel
import app.view.state.ViewCallbacks
import app.view.state.ViewState
import app.log.log
import app.media.track.KeyValuePair
import app.media.track.ResultCallback
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * News repository backed by the Baidu CPU content SDK.
 */
class CpuAdRepository : NewsRepository {

    /**
     * Runs on every construction, so the SDK permission flags are set before this instance creates
     * any NativeCPUManager. The lazy companion instance triggers it once, but each direct
     * constructor call repeats it.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Caches the news list under the given key when caching is enabled.
     */
    override suspend fun writeToCache(uid: String, newsList: List<ViewState>?): Boolean {
        // A null list or a disabled persistEnabled flag returns false and leaves any earlier entry
        // for the same uid untouched.
        return if (ComponentRegistry.getInstance().persistEnabled && newsList != null) {
            // Only a weak reference is stored, so the entry can be cleared once no caller still
            // holds the list. A later put with the same uid replaces the earlier entry.
            newsCache.put(uid, WeakReference(newsList))
            true
        } else {
            false
        }
    }

    /**
     * Returns the channels for the given request code; other codes give an empty list.
     */
    override suspend fun fetchNewsPage(requestCode: Int): KeyValuePair<List<NewsChannel>> {
        // Filled according to requestCode: code 0 adds twelve channels, code 2 adds eight, and any
        // other code leaves the list empty. Each NewsChannel pairs two strings.
        val resultList = ArrayList<NewsChannel>()

        when (requestCode) {
            0 -> {
                resultList.add(NewsChannel(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 140), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 209)))
                resultList.add(NewsChannel(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 167), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 10)))
                resultList.add(NewsChannel(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 123), o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 55)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 120), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 41)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 246), o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 83)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 0), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 205)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 213), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 183)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 194), o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 177)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 114), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 177)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 88), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 174)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 20), o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 145)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 229), o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 0)))
            }
            2 -> {
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 194), o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 202)))
                resultList.add(NewsChannel(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 223), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 255)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 202), o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 79)))
                resultList.add(NewsChannel(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 93), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 91)))
                resultList.add(NewsChannel(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 133), o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 14)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 121), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 135)))
                resultList.add(NewsChannel(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 144), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 146)))
                resultList.add(NewsChannel(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 156), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 254)))
            }
        }

        // Every request code gets result code 0 with the same message string, so an empty list for
        // an unknown code is reported the same way as a filled one.
        return KeyValuePair(0, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 158), resultList)
    }

    /**
     * Loads news for the default channel.
     */
    override suspend fun fetchHotNews(requestCode: Int): KeyValuePair<List<ViewState>> {
        // The requestCode is passed straight through to the SDK as the page number.
        val channelId = defaultChannel.second
        return withContext(Dispatchers.IO) {
            // A continuation from suspendCoroutine may be resumed only once, and resuming it again
            // throws IllegalStateException. The listener's isComplete guard keeps a second SDK
            // callback from calling resume.
            suspendCoroutine<KeyValuePair<List<ViewState>>> { continuation ->
                requestCpuAds(channelId, requestCode, ResultCallback { continuation.resume(it) })
            }
        }
    }

    /**
     * Returns the cached list only when persistEnabled is set, an entry exists for newsId and its
     * weak reference has not been cleared. Every other case gives null.
     */
    override suspend fun loadCachedNews(newsId: String): List<ViewState>? {
        if (ComponentRegistry.getInstance().persistEnabled) {
            val reference = newsCache[newsId]
            if (reference != null) {
                return reference.get()
            }
        }
        return null
    }

    /**
     * Loads news for the given channel.
     */
    override suspend fun fetchCategoryNews(categoryId: String?, requestCode: Int): KeyValuePair<List<ViewState>> {
        // A null categoryId falls back to the default channel's id, so fetchHotNews(page) and
        // fetchCategoryNews(null, page) issue the same request.
        return withContext(Dispatchers.IO) {
            suspendCoroutine<KeyValuePair<List<ViewState>>> { continuation ->
                requestCpuAds(categoryId ?: defaultChannel.second, requestCode, ResultCallback { continuation.resume(it) })
            }
        }
    }

    /**
     * Starts a CPU SDK request for one page of the channel; the result goes to the callback.
     */
    private fun requestCpuAds(channelId: String, page: Int, callback: ResultCallback<KeyValuePair<List<ViewState>>>) {
        val registry = ComponentRegistry.getInstance()
        // A new manager and listener are created for each request, so each listener's completion
        // flag covers exactly one load. The app context and CPU app id come from the registry.
        val manager = NativeCPUManager(registry.appContext, registry.cpuAppId, CpuAdListener(callback))
        // channelId must be a decimal integer string, or toInt throws NumberFormatException before
        // any request starts. For example, "1022" with page 2 loads page 2 of channel 1022.
        manager.loadAd(page, channelId.toInt(), true)
    }

    companion object {
        /**
         * Created on first access and shared afterwards; creating it runs the permission setup in
         * the class init block.
         */
        val instance: CpuAdRepository by lazy { CpuAdRepository() }

        /**
         * Its second string is the channel id used by fetchHotNews and by fetchCategoryNews with a
         * null categoryId, so it must parse as an integer in requestCpuAds.
         */
        val defaultChannel = NewsChannel(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 1),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 25)
        )

        // Caches news lists by key; entries may be collected.
        private val newsCache = HashMap<String, WeakReference<List<ViewState>>>()

        init {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 250)
        }
    }

    /**
     * Converts CPU SDK results into view items and reports the first outcome only.
     */
    inner class CpuAdListener(private val callback: ResultCallback<KeyValuePair<List<ViewState>>>) : NativeCPUManager.CPUAdListener {
        /**
         * Set by whichever of onAdError or onAdLoaded runs first. compareAndSet lets only that
         * call reach the callback, even if the SDK calls both or calls them from different
         * threads.
         */
        private val isComplete = AtomicBoolean(false)

        /**
         * Logs the SDK message and code, then reports a pair holding the SDK error code and the
         * message, or a fixed string when errMsg is null. No item list is included.
         */
        override fun onAdError(errMsg: String?, errCode: Int) {
            AppLogTag.AD.log(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 62),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 242) + errMsg +
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 34) + errCode
            )
            if (isComplete.compareAndSet(false, true)) {
                callback.accept(
                    KeyValuePair(errCode, errMsg ?: oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 147))
                )
            }
        }

        override fun onAdLoaded(cpuDataList: List<IBasicCPUData>) {
            if (isComplete.compareAndSet(false, true)) {
                // An empty SDK list is reported as code 1 with a message and no list, whereas
                // success carries code 0.
                if (cpuDataList.isEmpty()) {
                    callback.accept(
                        KeyValuePair(1, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 46))
                    )
                    return
                }

                val feedItems = ArrayList<ViewState>()
                if (cpuDataList.isNotEmpty()) {
                    for (cpuData in cpuDataList) {
                        AppLogTag.AD.log(
                            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 242),
                            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 36) + cpuData.title +
                                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 177) + cpuData.type
                        )
                        val type = cpuData.type

                        // Items of this one type are skipped entirely unless extraTypeEnabled is
                        // set. A page made only of such items therefore yields code 0 with an
                        // empty list.
                        if (type == o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 230)) {
                            if (!ComponentRegistry.getInstance().extraTypeEnabled) continue
                        }

                        // Copies SDK fields into ViewState fields whose names do not match them:
                        // for example, the title goes into badge, the description into url and the
                        // author into name.
                        val viewState = ViewState()
                        viewState.badge = cpuData.title
                        viewState.url = cpuData.desc
                        viewState.name = cpuData.author
                        viewState.description = cpuData.updateTime
                        viewState.extra = cpuData.contentClickUrl
                        viewState.label = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 244)
                        viewState.enabled = cpuData.isNeedDownloadApp
                        viewState.code = cpuData.baiduLogoUrl
                        viewState.icon = cpuData.brandName
                        // The SDK object and this item are both handed to a CpuAdViewBinder, which
                        // is stored on the item.
                        viewState.bundleRef = CpuAdViewBinder(cpuData, viewState)

                        // type selects the item's layout code. This type becomes 3, with the
                        // single thumbnail as its only tag; a second type becomes 4; every other
                        // type becomes 1 or 0.
                        if (type == oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 116)) {
                            viewState.type = 3
                            viewState.tags = listOf(cpuData.thumbUrl)
                        } else if (type == o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 63)) {
                            // Prefers the large image list and falls back to the small one when
                            // the large list is null or empty. The fallback may itself be null,
                            // and tags then stay null.
                            val listImg = if (!cpuData.imageUrls.isNullOrEmpty()) cpuData.imageUrls
                            else cpuData.smallImageUrls
                            viewState.tags = listImg
                            viewState.type = 4
                        } else {
                            val listImg = if (!cpuData.imageUrls.isNullOrEmpty()) cpuData.imageUrls
                            else cpuData.smallImageUrls
                            val length = listImg?.size ?: 0
                            viewState.tags = listImg
                            // For example, an empty imageUrls with two smallImageUrls gives those
                            // two as tags and type 1. Both lists null gives null tags, length 0
                            // and type 0.
                            viewState.type = if (length > 0) 1 else 0
                        }

                        feedItems.add(viewState)
                    }
                }

                // Success carries code 0 and the same message string that fetchNewsPage uses. The
                // items keep SDK order, minus any skipped ones.
                callback.accept(
                    KeyValuePair(0, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 158), feedItems)
                )
            }
        }

        override fun onDisLikeAdClick(disLikeReason: Int, baiduDisLikeReason: String?) {
            val subTag = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 232)
            val builder = StringBuilder()
            // The builder is handed to o00oO0o together with disLikeReason. The separator and the
            // SDK reason text are then appended, and the result is logged.
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o00oO0o(byteArrayOf(), 255, builder, disLikeReason)
            AppLogTag.AD.log(
                subTag,
                builder.append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 231))
                    .append(baiduDisLikeReason).toString()
            )
        }

        /**
         * Leaving the landing page and the video download results are only logged and never reach
         * the callback.
         */
        override fun onExitLp() {
            AppLogTag.AD.log(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 207),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 86)
            )
        }

        override fun onVideoDownloadFailed() {
            AppLogTag.AD.log(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 111),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 84)
            )
        }

        override fun onVideoDownloadSuccess() {
            AppLogTag.AD.log(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 177),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 113)
            )
        }

        override fun onLpCustomEventCallBack(lpCustomEventData: HashMap<String, Any>?) {
        }
    }

    /**
     * Logs CPU item status events and forwards performance events to the registered callbacks.
     */
    class CpuNativeStatusCallback(val context: Context, private val requestId: String, private val viewItem: ViewState) : IBasicCPUData.CpuNativeStatusCB {
        /**
         * Looked up once on first use and then cached, including a null result. Callbacks
         * registered under requestId after that first use are therefore not seen by this instance.
         */
        private val viewHandler by lazy { ComponentRegistry.getInstance().getCallbacks(requestId) }

        /**
         * Status, permission and privacy events in this class are only logged; status changes
         * include the cache info and status code in the message.
         */
        override fun onAdDownloadWindowShow() {
            AppLogTag.AD.log(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 22),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 46)
            )
        }

        override fun onAdStatusChanged(adCacheInfo: String?, adStatus: Int) {
            AppLogTag.AD.log(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 242),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 129) + adCacheInfo +
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 109) + adStatus
            )
        }

        override fun onNotifyPerformance(eventType: String?) {
            // Only this one event type reaches the registered callbacks. Every event, matching or
            // not, is logged afterwards.
            if (eventType == oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 149)) {
                // Type 4 items, from the second image branch of onAdLoaded, get onBind with a new
                // AdRequest; every other item is passed to onOpen. A null viewHandler skips both.
                if (viewItem.type == 4) {
                    viewHandler?.onBind(
                        context,
                        AdRequest(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 244))
                    )
                } else {
                    viewHandler?.onOpen(context, viewItem)
                }
            }
            AppLogTag.AD.log(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 117),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 13) + eventType
            )
        }

        override fun onPermissionClose() {
            AppLogTag.AD.log(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 186),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 209)
            )
        }

        override fun onPermissionShow() {
            AppLogTag.AD.log(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 89),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 184)
            )
        }

        override fun onPrivacyClick() {
            AppLogTag.AD.log(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 210),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 196)
            )
        }

        override fun onPrivacyLpClose() {
            AppLogTag.AD.log(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 182),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 19)
            )
        }
    }
}
