/*
 * Wraps the ad SDK's NativeCPUManager so each ad callback resolves one queued request as an
 * Observable. Requests are FeedObservable instances kept in pendingRequests in FIFO order. On
 * every onAdLoaded or onAdError, the listener takes the oldest request and sends it the ad list or
 * an error. Callbacks that arrive with no request waiting are only logged.
 */
package app.cpu.feed2

import android.content.Context
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import java.util.HashMap
import java.util.LinkedList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.MainThreadDisposable
import app.base.log.LogFacade
import app.base.log.LogFacade.Logger
import app.util.strings.codec.impl.ByteStringDecoder
import app.util.text.codec.impl.HashUtils

class NativeCpuFeed(
    val context: Context,
    val placementId: String,
) {

    var pageNumber: Int = 1

    var fontSize: CpuLpFontSize = CpuLpFontSize.EXTRA_LARGE

    // Looked up again on every use.
    val logger: Logger
        get() = LogFacade.getLogger(ByteStringDecoder.decode(byteArrayOf(), 218))

    // Requests waiting for the next ad callback, served in arrival order.
    val pendingRequests = LinkedList<FeedObservable>()

    /**
     * The lazy block defers building the manager until first access, after adListener (declared
     * further down) has been initialized. Building it eagerly here would pass a null listener. The
     * permission flags are set right after the first construction.
     */
    val managerLazy: Lazy<NativeCPUManager> = lazy {
        NativeCPUManager(context, placementId, adListener).also {
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }
    }

    /**
     * Reading manager for the first time triggers the lazy block above.
     */
    val manager by managerLazy

    init {
        logger.debug(ByteStringDecoder.decode(byteArrayOf(), 18) + placementId + ")")
    }

    // Hands a single batch of ad data, or an error, to its subscriber.
    class FeedObservable : Observable<List<IBasicCPUData>>() {

        /**
         * Stays null until someone subscribes, so results emitted before subscription are dropped.
         */
        var emitter: FeedEmitter? = null

        /**
         * Hands the disposable to the observer before storing it, so emitResults cannot reach an
         * observer that has not been told it is subscribed.
         */
        public override fun subscribeActual(observer: Observer<in List<IBasicCPUData>>) {
            val emitter = FeedEmitter(observer)
            observer.onSubscribe(emitter)
            this.emitter = emitter
        }

        /**
         * Delivers exactly one batch and then completes; a disposed or unsubscribed request
         * discards the results.
         */
        fun emitResults(results: List<IBasicCPUData>) {
            val emitter = emitter
            if (emitter != null && !emitter.isDisposed) {
                emitter.observer?.onNext(results)
                emitter.observer?.onComplete()
            }
        }

        /**
         * Only used for its isDisposed flag; disposing does no cleanup.
         */
        inner class FeedEmitter(val observer: Observer<in List<IBasicCPUData>>) : MainThreadDisposable(), Runnable {

            override fun run() {
                // do nothing
            }

            public override fun onDispose() {
            }

        }

    }

    val adListener: NativeCPUManager.CPUAdListener = object : NativeCPUManager.CPUAdListener {
        override fun onAdLoaded(list: List<IBasicCPUData>) {
            logger.info(ByteStringDecoder.decode(byteArrayOf(), 225) + list.size)
            // An empty batch still completes the oldest request with an empty list instead of
            // leaving it waiting.
            if (list.isEmpty()) {
                pollRequest()?.emitResults(emptyList())
                return
            }
            pollRequest()?.emitResults(list)
        }

        override fun onAdError(errorMsg: String, statusCode: Int) {
            val builder = StringBuilder()
            HashUtils.appendString(byteArrayOf(), 239, builder, errorMsg)
            HashUtils.appendInt(byteArrayOf(), 193, builder, statusCode)
            val message = builder.append(ByteStringDecoder.decode(byteArrayOf(), 19)).append(placementId).toString()
            logger.error(message)
            pollRequest()?.let {
                val exception = BaiduAdException(message)
                // A null emitter makes the comparison true, so a request that was never subscribed
                // is removed from the queue without receiving the error.
                if (it.emitter?.isDisposed != false) {
                    return@let
                }
                it.emitter?.observer?.onError(exception)
            }
        }

        // This and the callbacks below only log and never consume a pending request.
        override fun onDisLikeAdClick(position: Int, reason: String?) {
            logger.debug(ByteStringDecoder.decode(byteArrayOf(), 195))
        }

        override fun onExitLp() {
            logger.debug(ByteStringDecoder.decode(byteArrayOf(), 84))
        }

        override fun onLpCustomEventCallBack(map: HashMap<String, Any>?) {
            logger.debug(ByteStringDecoder.decode(byteArrayOf(), 17))
        }

        override fun onVideoDownloadFailed() {
            logger.error(ByteStringDecoder.decode(byteArrayOf(), 3))
        }

        override fun onVideoDownloadSuccess() {
        }
    }

    private fun pollRequest(): FeedObservable? {
        // Polls under the queue's lock, so two callbacks cannot take the same request; poll
        // returns null when the queue is empty.
        val request = synchronized(pendingRequests) {
            try {
                pendingRequests.poll()
            } catch (e: Exception) {
                null
            }
        }
        if (request == null) {
            logger.warn(ByteStringDecoder.decode(byteArrayOf(), 151))
        }
        return request
    }

}
