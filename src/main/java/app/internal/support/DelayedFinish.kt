/*
 * A suspending function object that, run in a coroutine, waits delayMillis, logs a message and
 * then finishes the splash activity.
 */
package app.internal.support

import app.crash.AppLogger
import app.strings.codec.xor.impl.StringCipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import text.decode.StringDecoder
import app.ad.splash.SplashActivity

class DelayedFinish(
    private val activity: SplashActivity,
    private val delayMillis: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = finishAfterDelay()

    suspend fun finishAfterDelay() {
        // If the coroutine is cancelled during this wait, the log and finish never run.
        delay(delayMillis)
        AppLogger.d(StringCipher.decode(byteArrayOf(), 11), StringDecoder.decode(byteArrayOf(), 196))
        activity.finish()
    }
}
