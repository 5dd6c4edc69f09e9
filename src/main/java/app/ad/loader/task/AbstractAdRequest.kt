/*
 * Base for ad requests that pairs request parameters with an ad key and reports through AdReporter
 * under the key's network. A timeout logs the elapsed time and posts ERROR, and notifyStatus
 * passes statuses to the same postStatus. setListener stores the native ad entry, cancels the
 * timeout and copies the source, eCPM and extras between the request parameters and the entry's
 * adParam. cancel stops the timeout and releases any stored entry.
 */
package app.ad.loader.task

import ad.loader.banner.LogLevel
import app.ad.config.AdKey
import app.ad.config.AdRequest
import app.log.log
import ads.nativead.render.NativeAdEntry
import ad.callback.AdReporter
import ad.config.AdSourceResolver
import com.vellafen.apiimpl.ad.entity.AdStatus

abstract class AbstractAdRequest(
    open val params: AdRequest,
    open val slot: AdKey
) : AdReporter(slot.network), AdTask {

    companion object {
        init {
            // Decodes one string when the class loads; the result is not used.
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 31)
        }
    }

    @JvmField
    protected var listener: NativeAdEntry? = null

    /**
     * AdLoadQueue groups tasks by this key's placement.
     */
    override val adSource: AdKey
        get() = slot

    override fun onTimeout() {
        super.onTimeout()
        val msg = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 198)
        // Log line carries the elapsed time of the request.
        LogLevel.DEFAULT.log(
            logTag,
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(
                byteArrayOf(), 184,
                StringBuilder()
                    .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 226))
                    .append(elapsedMillis())
            )
        )

        // The log line is written first, then the ERROR status is posted with the decoded message.
        postStatus(AdStatus.ERROR, msg)
    }

    override fun notifyStatus(status: AdStatus, msg: String) {
        postStatus(status, msg)
    }

    open fun cancel() {
        cancelTimeout()
        // Nothing is released when no entry has been set.
        listener?.release()
    }

    override fun setListener(listener: NativeAdEntry) {
        LogLevel.DEFAULT.log(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 192),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 28) + listener?.adId
        )
        this.listener = listener

        if (listener != null) {
            // Once an entry arrives, the request's timeout is cancelled before any data is copied.
            cancelTimeout()
            val adParam = listener.adParam
            // Without adParam the entry is stored but the request parameters stay unchanged.
            if (adParam != null) {
                val fromStr = AdSourceResolver.resolveSource(adParam)
                params.adSource = fromStr
                // The entry's eCPM is written into params.errorCode.
                params.errorCode = adParam.getEcpm()
                // Each extra from the request is set on the entry's adParam; none are copied when
                // extras is null.
                params.extras?.forEach { (k, v) ->
                    adParam.setExtraInfo(k, v)
                }
            }
        }
    }
}
