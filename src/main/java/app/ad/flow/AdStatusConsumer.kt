/*
 * Turns ad status callbacks into the result of a suspended coroutine waiting for a Boolean. Only
 * statuses in declaration positions 6 and 7 resume it with true. Positions 3 and 4 send a message
 * to AnalyticsSink instead, and a null or other status does nothing. In none of those cases is the
 * coroutine resumed.
 */
package app.ad.flow

import app.core.internal.common.AnalyticsSink
import app.media.track.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusConsumer<T>(
    private val continuation: Continuation<Boolean>,
) : ResultCallback<AdStatus> {
    override fun accept(
    status: AdStatus?,
) {
        // A null status is ignored, so the caller stays suspended.
        status?.let {
            // Branches are chosen by the declaration position of the status
            when (it.ordinal) {
                // A continuation may be resumed only once, so only the first such status can
                // complete it.
                6, 7 -> {
                    continuation.resume(true)
                }
                // Neither this branch nor the next one resumes the continuation.
                3->{
                    val bytes = byteArrayOf()
                    var i = 15
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 200).toByte()
                    AnalyticsSink.logError(String(bytes, Charsets.UTF_8))
                }
                4-> {
                    val bytes = byteArrayOf()
                    var i = 16
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (17 xor bytes[0].toInt()).toByte()
                    AnalyticsSink.logError(String(bytes, Charsets.UTF_8))
                }
                else -> {
                    // do nothing
                }
            }
        }
    }
}
