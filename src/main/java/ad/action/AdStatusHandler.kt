/*
 * Reacts to untyped results by casting them to AdStatus and branching on its ordinal: one position
 * logs to analytics, and two others run the supplied listener.
 */
package ad.action

import com.vellafen.api.biz.ad.entity.ad.AdStatus

import app.media.track.ResultCallback
import app.core.internal.common.AnalyticsSink
import app.support.text.codec.cipher.StringDecoder

class AdStatusHandler<T>(val listener: () -> Unit) : ResultCallback<Any?> {

    override fun accept(t: Any?) {
        // A null result is ignored, but a non-null value of another type makes this cast throw.
        val adStatus = t as AdStatus?
        if (adStatus != null) {
            // Dispatch on the AdStatus position in its declaration order
            when (adStatus.ordinal) {
                3 -> {
                    AnalyticsSink.reporter.logError(StringDecoder.decode(byteArrayOf(), 143))
                }
                // Only these two ordinals reach the listener.
                6, 7 -> {
                    listener.invoke()
                }
                else -> Unit
            }
        }
    }
}
