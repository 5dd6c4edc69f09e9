/*
 * Logs every AdResult it receives with the controller's log tag. When the status ordinal is 2, it
 * publishes a KeyValuePair on the controller's visibilityEvents stream that carries whether the ad
 * cache manager reports this tag as loaded.
 */
package ad.events

import ad.display.model.AdResult
import ad.loader.banner.AdManager as AdCacheManager
import app.internal.support.StringConstants
import app.media.track.KeyValuePair
import app.media.track.ResultCallback
import app.util.text.StringDecoder
import kotlin.experimental.xor

class AdEventReporter<T>(
    val adContext: ConsentController,
    val tag: String
) : ResultCallback<Any?> {
    override fun accept(t: Any?) {
        // There is no downstream callback to forward to, and a null or non-AdResult argument
        // throws here.
        val result = t as AdResult<*>
        StringConstants.getSecondaryEntry().log("${ConsentController.Companion.logTag} ${run {
            val bytes = byteArrayOf()
            for (i in 25 downTo 1) {
                bytes[i] = bytes[i] xor bytes[i - 1]
            }
            bytes[0] = 123.toByte() xor bytes[0]
            String(bytes, Charsets.UTF_8)
        }}${result}")
        // Ordinal 2 of AdStatus publishes the current load state
        if (result.status.ordinal == 2) {
            adContext.visibilityEvents.onNext(
                KeyValuePair(
                    0, StringDecoder.decode(byteArrayOf(), 158), AdCacheManager.instance.isLoaded(tag)
                )
            )
        }
    }
}
