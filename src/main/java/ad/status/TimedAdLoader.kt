/*
 * Wraps an AdRequest and its AdKey as a queued ad request that reports status changes to an
 * optional callback as AdResult values. start arms a 60000 ms timer and enqueues the request on
 * AdLoadQueue, and notifyStatus maps each AdStatus to an API status for the callback. Ordinals 8
 * to 11 cancel before reporting. Ordinal 4 resolves a listener from AdEntryCache, reports LOAD_END
 * and cancels instead of forwarding the incoming status.
 */
package ad.status

import com.vellafen.apiimpl.ad.entity.AdStatus

import ad.loader.queue.AdLoadQueue
import app.ad.loader.task.AbstractAdRequest
import ad.loader.banner.LogLevel
import ad.display.model.AdResult
import app.ad.config.AdKey as AdPosition
import app.ad.config.AdRequest
import app.log.log
import app.media.track.ResultCallback
import strings.decode.TextDecoder
import util.build.StringBuilders
import util.decode.StringDecoder

class TimedAdLoader(
    @JvmField val request: AdRequest,
    @JvmField val key: AdPosition,
    @JvmField val callback: ResultCallback<AdResult<AdRequest>>?
) : AbstractAdRequest(request, key) {

    /**
     * Log tag made of a decoded prefix, the key's network and a closing bracket.
     */
    @JvmField
    val tag: String = StringBuilders.appendAndToString(
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 156)),
        key.network,
        ']'
    )

    override val slot: AdPosition
        get() = key

    /**
     * The timeout is taken from request.attempts and the priority from request.width, both
     * unchanged.
     */
    override fun getTimeout(): Int {
        return request.attempts
    }

    override val params: AdRequest
        get() = request

    override fun cancel() {
        super.cancel()
    }

    override fun getPriority(): Int {
        return request.width
    }

    override fun start() {
        startTimer(60000L)
        AdLoadQueue.getInstance().enqueue(this)
    }

    override fun notifyStatus(
        status: AdStatus,
        msg: String
    ) {
        when (status.ordinal) {
            // These statuses end the request before it is reported.
            8, 9, 10, 11 -> super.cancel()
            // Ordinal 4: attach a cached entry if none is set yet, then report LOAD_END.
            4 -> {
                var err = ""
                var ready = true
                // A listener that is already set is kept. Only when none exists is the cache
                // searched, and a miss sets ready to false with an error naming the network.
                if (listener == null) {
                    val entry = AdEntryCache.getInstance().findEntry(key)
                    if (entry == null) {
                        err = StringBuilders.appendAndToString(
                            StringBuilder().append(TextDecoder.decode(byteArrayOf(), 205)),
                            key.network,
                            ']'
                        )
                        ready = false
                    } else {
                        setListener(entry)
                    }
                }
                val builder = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 252))
                    .append(ready)
                LogLevel.DEBUG.log(tag, StringBuilders.buildWithDecoded(byteArrayOf(), 52, builder, err))
                // LOAD_END is reported in place of the incoming status, with err empty when a
                // listener exists. The return skips the generic mapping below.
                AdStatus.LOAD_END.toApiStatus()?.let { apiStatus ->
                    callback?.accept(AdResult(request, apiStatus, err))
                }
                super.cancel()
                return
            }
            else -> Unit
        }
        // A status whose toApiStatus is null, or a null callback, reports nothing. For ordinals 8
        // to 11 this runs after cancel, and msg is passed through as given.
        status.toApiStatus()?.let { mappedStatus ->
            callback?.accept(AdResult(request, mappedStatus, msg))
        }
    }
}
