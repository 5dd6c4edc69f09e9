/*
 * Loads ads for one placement one task at a time. doLoad takes the next AdTask from adQueue, or,
 * when the queue is empty and allowCache is set, builds an AdLoadTask from the mediation manager's
 * ad key after config, disabled and allowlist checks. Cache-backed tasks (AdTaskBase) are
 * satisfied from MemeContainer when a cached ad exists; otherwise the task goes to
 * ADManager.loadAD, sized or unsized depending on its width and height. The loading flag marks a
 * native load in flight. LoadListener, registered in AdListenerRegistry under the position's
 * strategy name, forwards status to the task and calls load again, so the queue drains as loads
 * complete.
 */
package ad.loader.queue

import android.text.TextUtils
import android.util.Log
import app.ad.api.loader.base.AdConfigManager as AdConfig
import ad.loader.banner.LogLevel
import app.ad.config.AdRequest
import app.ad.loader.task.AdLoadTask
import app.ad.loader.cache.MemeContainer
import ad.callback.CachedAdLoader as AdCacheListener
import app.ad.loader.task.AdTask
import app.ad.loader.task.AdTaskBase
import app.log.log
import app.queue.TaskQueue
import app.sdk.ad.bridge.AdListenerRegistry
import ads.errors.load.model.AdLoadError
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.jni.ADNative
import java.util.concurrent.atomic.AtomicBoolean

class AdLoader(val placementId: String) {

    /**
     * Log tag ending in the placement id and a closing bracket, shared by most log calls in doLoad
     * and load.
     */
    val logTag2 = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 91) + placementId + "]"
    /**
     * Pending tasks: doLoad polls the head, and the busy branch puts cache-backed tasks back.
     */
    val adQueue = TaskQueue<AdTask>()
    /**
     * Set just before a native load is issued and cleared by LoadListener on the status at ordinal
     * 4; while true, doLoad defers or fails new tasks instead of starting another load.
     */
    var loading = AtomicBoolean(false)

    /**
     * Picks one task and either serves it from cache, defers it, fails it, or starts a native load
     * whose outcome arrives through LoadListener.
     */
    fun doLoad(allowCache: Boolean) {
        LogLevel.DownloadHost.log(
            logTag2,
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 23) + allowCache +
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 78) + adQueue.queue.size +
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 228) +
                placementId + ']'
        )
        // Queued tasks take priority; a fresh AdLoadTask is only built when this returns null.
        var ad: AdTask? = adQueue.queue.poll()
        if (ad == null) {
            // With allowCache false and an empty queue, ad stays null and the method returns at
            // the null check below.
            if (allowCache) {
                val container = MemeContainer.getInstance()
                val mediationManager = AdConfig.getInstance().getMediationManager()
                if (mediationManager == null) {
                    LogLevel.DownloadHost.log(
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 225),
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 201)
                    )
                } else {
                    val adKey = mediationManager.findAdKey(placementId, 2)
                    if (adKey == null) {
                        LogLevel.DownloadHost.log(
                            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 97),
                            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 1) + placementId
                        )
                    } else {
                        // Checks run in order and each later one is skipped once canLoad is false,
                        // so only the first failing reason is logged.
                        var canLoad = true
                        if (!AdConfig.getInstance().enabled) {
                            LogLevel.DownloadHost.log(
                                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 67),
                                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 82) + adKey.id
                            )
                            canLoad = false
                        }
                        if (canLoad && container.isDisabled(adKey)) {
                            LogLevel.DownloadHost.log(
                                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 44),
                                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 109) + adKey.id
                            )
                            canLoad = false
                        }
                        // A key passes if any one list matches: a position in loadablePositions is
                        // enough even when its type and id are unlisted; if none of the three
                        // lists contains it, it is rejected.
                        if (canLoad && !(AdConfig.getInstance().loadablePositions.contains(adKey.position)
                                        || (AdConfig.getInstance().loadableTypes.contains(adKey.type)
                                        || AdConfig.getInstance().loadableIds.contains(adKey.id)))
                        ) {
                            canLoad = false
                        }
                        if (canLoad) {
                            // The request is built from the key's position, and the third argument
                            // is passed as null.
                            ad = AdLoadTask(
                                AdRequest(adKey.position),
                                adKey,
                                null
                            )
                        } else {
                            LogLevel.DownloadHost.log(
                                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 150),
                                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 7) + placementId
                            )
                        }
                    }
                }
            }
        }
        if (ad == null) {
            LogLevel.DownloadHost.log(logTag2, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 89))
            return
        }
        // isLoadByCache is true for any AdTaskBase, and only those tasks look up MemeContainer by
        // cacheKey.
        val isLoadByCache = ad is AdTaskBase
        var canLoad = true
        if (!isLoadByCache) {
            LogLevel.DownloadHost.log(logTag2, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 160))
        } else {
            val ad1 = MemeContainer.getInstance().findCachedAd((ad as AdTaskBase).cacheKey)
            if (ad1 != null) {
                LogLevel.DownloadHost.log(
                    logTag2,
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 170) + ad1.id
                )
                // On a cache hit the task is bound and receives LOAD_SUCCESS then LOAD_END without
                // a native call; load(true) moves on to the next task, and canLoad false skips the
                // native path below.
                ad.bindCache(ad1)
                ad.notifyStatus(AdStatus.LOAD_SUCCESS)
                ad.notifyStatus(AdStatus.LOAD_END)
                load(isLoadByCache)
                canLoad = false
            } else {
                LogLevel.DownloadHost.log(logTag2, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 79))
            }
        }

        LogLevel.DownloadHost.log(
            logTag2,
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 202) + canLoad +
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 0) + loading.get()
        )
        if (canLoad) {
            // Busy: a cache-backed task is put back into adQueue for a later pass, while any other
            // task is ended with ERROR and dropped.
            if (loading.get()) {
                LogLevel.DownloadHost.log(logTag2, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 132))
                when (isLoadByCache) {
                    true -> {
                        adQueue.queue.add(ad)
                    }
                    false -> {
                        ad.notifyStatus(
                            AdStatus.ERROR,
                            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 90)
                        )
                    }
                }
                return
            }
            val adKey = ad.adKey()
            LogLevel.DownloadHost.log(logTag2, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 161) + adKey)
            // An AdLoadTask is rechecked here, so one whose key the mediation manager knows and
            // MemeContainer now reports disabled ends with LOAD_FAILED then LOAD_END, and
            // load(false) continues with the queue.
            if (ad is AdLoadTask) {
                val mediationManager = AdConfig.getInstance().getMediationManager()
                if (mediationManager?.hasAdKey(adKey) == true) {
                    if (MemeContainer.getInstance().isDisabled(adKey)) {
                        LogLevel.DownloadHost.log(
                            logTag2,
                            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 210)
                        )
                        ad.notifyStatus(
                            AdStatus.LOAD_FAILED,
                            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 81)
                        )
                        ad.notifyStatus(AdStatus.LOAD_END)
                        load(false)
                        return
                    }
                }
            }
            // Set before the native call; this method never resets it, even on the synchronous
            // failure paths below.
            loading.set(true)
            val adCacheManagerImplSize = ad.adWidth()
            val adCacheBrokerImplSize = ad.adHeight()
            val builder = StringBuilder()
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o00oO0o(byteArrayOf(), 137, builder, adCacheManagerImplSize)
            LogLevel.DownloadHost.log(
                logTag2,
                builder.append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 50))
                    .append(adCacheBrokerImplSize).toString()
            )
            // A positive width or height chooses the sized loadAD, for example 320 by 0; only 0 by
            // 0 or negative sizes use the position-only call.
            if (adCacheManagerImplSize > 0 || adCacheBrokerImplSize > 0) {
                val registry = AdListenerRegistry.getInstance()
                val position = adKey.position
                val listener = LoadListener(ad)
                val strategyName = ADNative.getStrategyName(position)
                Log.i("ad-manager", " loadAD -- $strategyName")
                val error: AdLoadError
                if (!TextUtils.isEmpty(strategyName)) {
                    // The listener is registered under the strategy name before loadAD, so
                    // callbacks for this position can find it.
                    registry.listeners[strategyName] = listener
                    val sessionId = ADManager.getInstance()
                        .loadAD(position, adCacheManagerImplSize, adCacheBrokerImplSize)
                    Log.i("ad-manager", " loadAD --   sessionId = $sessionId")
                    // A non-negative session id means the load started; returning here leaves
                    // loading true until LoadListener sees the status at ordinal 4.
                    if (sessionId >= 0) {
                        listener.onLoadStarted()
                        return
                    }
                    // Negative session ids map to fixed errors, for example -3 becomes code "-3"
                    // with "max limit"; any other value keeps its number as the code and an empty
                    // message.
                    error = when (sessionId) {
                        -1 -> AdLoadError("-1", "no this position", "", "")
                        -2 -> AdLoadError("-2", "ad is loading", "", "")
                        -3 -> AdLoadError("-3", "max limit", "", "")
                        -4 -> AdLoadError("-4", "can load sid is null", "", "")
                        -5 -> AdLoadError("-5", "load placement is error", "", "")
                        else -> AdLoadError(sessionId.toString(), "", "", "")
                    }
                    Log.i(
                        "ad-manager",
                        StringBuilder(" loadAD --   error \uff1a ").append(error.describe()).toString()
                    )
                } else {
                    // An empty strategy name is reported like code -1, and ADManager is not
                    // called.
                    error = AdLoadError("-1", "no this position", "", "")
                }
                // Synchronous failures are reported through the same listener as asynchronous
                // ones: first the failure, then the end.
                listener.onLoadFailed(error)
                listener.onLoadEnd()
            } else {
                // Same flow as the sized branch, except loadAD receives only the position.
                val registry = AdListenerRegistry.getInstance()
                val position = adKey.position
                val listener = LoadListener(ad)
                val strategyName = ADNative.getStrategyName(position)
                Log.i("ad-manager", " loadAD -- $strategyName")
                val error: AdLoadError
                if (!TextUtils.isEmpty(strategyName)) {
                    registry.listeners[strategyName] = listener
                    val sessionId = ADManager.getInstance().loadAD(position)
                    Log.i("ad-manager", " loadAD --   sessionId = $sessionId")
                    if (sessionId >= 0) {
                        listener.onLoadStarted()
                        return
                    }
                    error = when (sessionId) {
                        -1 -> AdLoadError("-1", "no this position", "", "")
                        -2 -> AdLoadError("-2", "ad is loading", "", "")
                        -3 -> AdLoadError("-3", "max limit", "", "")
                        -4 -> AdLoadError("-4", "can load sid is null", "", "")
                        -5 -> AdLoadError("-5", "load placement is error", "", "")
                        else -> AdLoadError(sessionId.toString(), "", "", "")
                    }
                    Log.i(
                        "ad-manager",
                        StringBuilder(" loadAD --   error \uff1a ").append(error.describe()).toString()
                    )
                } else {
                    error = AdLoadError("-1", "no this position", "", "")
                }
                listener.onLoadFailed(error)
                listener.onLoadEnd()
            }
        }
    }

    /**
     * Same as load with the same flag.
     */
    fun startLoadAHeadArbitrationProtection(allowCache: Boolean) = load(allowCache)

    /**
     * Entry point used by callers and by LoadListener; logs the flag and placement, then runs
     * doLoad.
     */
    fun load(allowCache: Boolean) {
        LogLevel.DownloadHost.log(
            logTag2,
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 236) + allowCache + '[' + placementId + ']'
        )
        doLoad(allowCache)
    }

    /**
     * Bridges load callbacks for one task back to this loader, keyed by the task's ad key.
     */
    inner class LoadListener(val ad: AdTask) :
        AdCacheListener(ad.adKey()) {

        override fun onLoadStatus(status: AdStatus, tips: String) {
            super.onLoadStatus(status, tips)
            // The task is told about every status before the loader reacts to it.
            ad.notifyStatus(status, tips)
            // dispatch on the declaration position of the AdStatus constant
            when (status.ordinal) {
                // At ordinal 3 only an AdLoadTask triggers load(false), which can start the next
                // queued task while loading is still true and so lands in the busy branch.
                3 -> {
                    if (ad is AdLoadTask) {
                        load(false)
                    }
                }
                4 -> {
                    // Ordinal 4 frees the loader: the flag is cleared and the registry entry for
                    // this strategy name is set to null before the next load.
                    loading.set(false)
                    val registry = AdListenerRegistry.getInstance()
                    val position = ad.adKey().position
                    val strategyName = ADNative.getStrategyName(position)
                    if (!TextUtils.isEmpty(strategyName)) {
                        registry.listeners.put(strategyName, null)
                    }
                    // Cache lookup for the next pass is allowed only when continueLoading is set
                    // and the finished task was an AdTaskBase; otherwise load(false) serves only
                    // queued tasks.
                    load(continueLoading.get() && ad is AdTaskBase)
                }
            }
        }

    }
}
