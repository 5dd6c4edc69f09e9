/*
 * Forwards the status of each ad load result to the status consumer held by a NativeAdAdapter.
 */
package app.ads.nativead.adapter

import app.media.track.ResultCallback
import ad.display.model.AdResult
import app.ad.config.AdRequest

class AdStatusForwarder<T>(
    val adapter: NativeAdAdapter,
) : ResultCallback<T> {
    override fun accept(result: T) {
        // A result that is not an AdResult throws ClassCastException; the type argument itself is
        // not checked at runtime.
        result as AdResult<AdRequest>
        val adSource = result.value?.adSource
        adapter.adStatusConsumer.accept(result.status, )
    }
}
