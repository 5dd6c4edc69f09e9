/*
 * Reacts to ad results for a SplashActivity by logging each result, then letting its status
 * ordinal pick an analytics event and an action on the activity. Ordinal 3 cancels the activity's
 * job, 4 turns its enabled flag off, 6 finishes it without an event, and 7 logs an event and then
 * finishes it. Any other ordinal is only logged. Event names are rebuilt from byte arrays by
 * decodeChained.
 */
package app.internal.support

import app.ad.splash.SplashActivity
import app.media.track.ResultCallback
import ad.display.model.AdResult
import app.ad.plaque.model.AdRequest
import app.crash.AppLogger
import app.core.internal.common.AnalyticsSink
import app.codec.strings.StringCipher

class EventConsumer<T>(
    session: SplashActivity,
    type: AdRequest
) : ResultCallback<Any?> {

    private val session = session
    private val eventType = type

    override fun accept(result: Any?) {
        // The cast throws for anything that is not an AdResult, null included, so no branch below
        // runs for such input.
        result as AdResult<*>
        AppLogger.logInfo(
            StringCipher.decode(byteArrayOf(), 37),
            StringCipher.decode(byteArrayOf(), 55) + result
        )

        when (result.status.ordinal) {
            3 -> {
                AnalyticsSink.logEvent(
                    decodeChained(byteArrayOf(), 36, 47),
                    session.buildParams(eventType)
                )
                session.job?.cancel()
                // The reference is cleared after cancelling so the activity no longer holds a job
                // that has already been cancelled.
                session.job = null
            }

            4 -> {
                AnalyticsSink.logEvent(
                    decodeChained(byteArrayOf(), 37, 232),
                    session.buildParams(eventType)
                )
                session.enabled.set(false)
            }

            6 -> session.finish()
            7 -> {
                AnalyticsSink.logEvent(
                    decodeChained(byteArrayOf(), 36, 37),
                    session.buildParams(eventType)
                )
                session.finish()
            }
        }
    }

    // Walking backwards, each byte is XORed with the one before it; the first byte takes the seed.
    private fun decodeChained(bytes: ByteArray, lastIndex: Int, seed: Int): String {
        // The array is changed in place. Going from the highest index down means each byte is
        // XORed with its neighbour's still-encoded value, because that neighbour has not been
        // touched yet.
        for (index in lastIndex downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor seed).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
