/*
 * Wraps another ResultCallback so that each AdResult it receives is logged with the controller's
 * log tag and this instance's tag. Status ordinals 3, 4, 6 and 7 each send their own analytics
 * event, and then only the status is passed on to the wrapped callback.
 */
package ad.events

import ad.display.model.AdResult
import app.base.crypto.ByteDecoder
import app.core.internal.common.AnalyticsSink
import app.internal.support.StringConstants
import app.media.track.ResultCallback
import app.util.charset.CharsetStringDecoder
import util.strings.StringDecryptor

class AdEventLogger<T>(
    val adContext: ConsentController,
    val tag: String,
    val callback: ResultCallback<Any?>
) : ResultCallback<Any?> {
    override fun accept(t: Any?) {
        // A null or non-AdResult argument throws at this cast, so nothing is logged, sent or
        // forwarded.
        val `it` = t as AdResult<*>
        StringConstants.getSecondaryEntry().log(
            "${ConsentController.Companion.logTag} ${run {
                val bytes = byteArrayOf()
                ByteDecoder.decode(bytes, 238)
                String(bytes, Charsets.UTF_8)
            }}${tag}${StringDecryptor.decode(byteArrayOf(), 110)}${it}"
        )
        // Branches on the AdStatus ordinal
        when (`it`.status.ordinal) {
            // Ordinals 3, 4 and 6 send their event with the controller's extras. Ordinal 7 builds
            // its parameters from the result's message instead. Any other ordinal sends nothing.
            3 -> {
                val bytes = byteArrayOf()
                AnalyticsSink.send(
                    CharsetStringDecoder.decode(bytes, 47, bytes, Charsets.UTF_8),
                    adContext.getExtras()
                )
            }

            4 -> {
                val bytes = byteArrayOf()
                AnalyticsSink.send(
                    CharsetStringDecoder.decode(bytes, 232, bytes, Charsets.UTF_8),
                    adContext.getExtras()
                )
            }

            6 -> {
                val bytes = byteArrayOf()
                AnalyticsSink.send(
                    CharsetStringDecoder.decode(bytes, 51, bytes, Charsets.UTF_8),
                    adContext.getExtras()
                )
            }

            7 -> {
                val bytes = byteArrayOf()
                AnalyticsSink.send(
                    CharsetStringDecoder.decode(bytes, 37, bytes, Charsets.UTF_8),
                    adContext.buildEventParams(`it`.message)
                )
            }
        }
        // This runs for every status, including ordinals with no branch, so the downstream
        // callback receives the AdStatus and not the whole result.
        callback.accept(`it`.status)
    }
}
