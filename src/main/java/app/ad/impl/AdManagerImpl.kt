/*
 * Implements AdLoaderApi by looking up an ad unit's configuration and then checking loaded state,
 * queuing a timed load, or opening a display session. isLoaded, load and show each fetch the key
 * list from the AdConfigManager singleton and resolve the unit's config first. When the list or
 * the config is missing they log an error and stop: isLoaded returns false, load returns false,
 * and show returns null. load and show also pass an ERROR result to the callback in that case. A
 * successful load only queues the work, and its outcome arrives later through the callback.
 */
package app.ad.impl

import app.media.track.ResultCallback
import app.ad.api.loader.base.AdConfigManager
import app.ad.api.loader.base.AdLoaderApi
import app.ad.api.loader.base.AdLogger
import ad.display.model.AdResult
import app.ad.config.AdKey as AdKeyConfig
import app.ad.config.AdRequest
import app.ad.sdk.loader.banner.view.AdHandle as AdSessionHandle
import app.ad.sdk.loader.banner.view.ViewHost
import app.log.logE
import ad.loader.queue.AdLoadQueue
import ad.status.AdStatusHolder as AdLoader
import ad.status.TimedAdLoader
import app.common.lib.core.build.BuildConfig
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative

/**
 * @description ad api impl
 */

class AdManagerImpl : AdLoaderApi {

    /**
     * The native and Utils debug flags change only in debug builds; release builds leave them as
     * they are and return false so the caller knows the request was ignored.
     */
    override fun setDebug(enable: Boolean): Boolean {
        if ( BuildConfig .DEBUG) {
            ADNative.setDebug(if (enable) 1 else 0)
            Utils.setDB(if (enable) 1 else 0)
            return true
        }
        return false
    }



    override fun isLoaded(unitId: String): Boolean {
        // A null key list makes isLoaded fail early with false after logging; nothing is queued or
        // cached.
        val keys = AdConfigManager.getInstance().getKeyList() ?: run {
            AdLogger.logE(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 65),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 213)
            )
            return false
        }
        // Passes the same second argument, 0, as the lookups in load and show, so all three
        // resolve a unit the same way.
        val config: AdKeyConfig? = keys.getConfig(unitId, 0)
        if (config == null) {
            AdLogger.logE(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 220),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 227)
            )
            return false
        }
        // Loaded state is tracked by the shared holder per config object, not per unitId string.
        return AdLoader.instance().isLoaded(config)
    }



    /**
     * Failure is reported twice, by the false return and synchronously through the callback with
     * ERROR; true means only that the request was queued.
     */
    override fun load(
        unitId: String,
        callback: ResultCallback<AdResult<AdRequest>>
    ): Boolean {
        // The request is built before any lookup so that every error result can carry it back to
        // the caller.
        val request = AdRequest(unitId)
        val keys = AdConfigManager.getInstance().getKeyList()
        if (keys == null) {
            AdLogger.logE(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 201),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 231)
            )
            callback.accept(
                AdResult(
                    request,
                    AdStatus.ERROR,
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 132)
                )
            )
            return false
        }
        val config = keys.getConfig(unitId, 0)
        if (config == null) {
            val tag = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 218)
            val builder = StringBuilder()
            // The helper appends unitId into the builder, and the finished builder becomes the log
            // message; the callback message is built the same way.
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 161, builder, unitId)
            AdLogger.logE(tag, o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 134, builder))
            val builder1 = StringBuilder()
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 246, builder1, unitId)
            val msg = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 6, builder1)
            callback.accept(AdResult(request, AdStatus.ERROR, msg))
            return false
        }
        val timeoutL = 60 * 1000L // 不超过1分钟
        val loader = TimedAdLoader(request, config, callback)
        // The timer starts before enqueueing, so time spent waiting in the queue counts toward the
        // 60000 ms limit.
        loader.startTimer(timeoutL)
        AdLoadQueue.instance().enqueue(loader)
        return true
    }


    /**
     * Returns the session as a handle, or null when configuration is missing; the callback gets an
     * ERROR result in that case.
     */
    override fun show(
        request: AdRequest,
        host: ViewHost,
        callback: ResultCallback<AdResult<AdRequest>>
    ): AdSessionHandle? {
        // Because run is inline, the early returns here leave show itself, and getInstance
        // resolves on AdConfigManager without qualification.
        AdConfigManager.run {
            val keys = getInstance().getKeyList()
            if (keys == null) {
                AdLogger.logE(
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 210),
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 58)
                )
                callback.accept(
                    AdResult(
                        request,
                        AdStatus.ERROR,
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 145)
                    )
                )
                return null
            }
            val config = keys.getConfig(request.unitId, 0)
            if (config == null) {
                val tag = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 104)
                val builder = StringBuilder()
                    .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 14))
                    .append(request.unitId)
                AdLogger.logE(tag, o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 84, builder))
                val builder1 = StringBuilder()
                    .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 83))
                    .append(request.unitId)
                val msg = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 195, builder1)
                callback.accept(AdResult(request, AdStatus.ERROR, msg))
                return null
            }
            request.run {
                // A non-positive timestamp on the caller's request is overwritten in place with
                // the timeout for config.type. If that type has no entry, it falls back to 5000,
                // so timestamp 0 with no entry becomes 5000.
                if (timestamp <= 0) {
                    timestamp = getInstance().typeTimeouts[config.type] ?: 5000L
                }
            }

            // The session keeps the request, config and callback, so later show results reach the
            // same callback that handled lookup errors.
            val session = AdSession(request, config, callback)
            session.show(
                host, request.extra
            )
            return session
        }
    }

    companion object {
        /**
         * Runs the helper once when the class is first initialized and discards its return value.
         */
        init {
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 76)
        }
    }

}
