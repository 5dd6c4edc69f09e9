/*
 * When run, logs the shared pending counter and resumes the waiting coroutine with true once that
 * counter has reached zero or below.
 */
package app.splash.ad

import app.base.util.text.codec.TextDecoder
import app.nav.ext.PermissionHelper
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

class PendingCountdown(
    private val pendingCount: AtomicInteger,
    private val continuation: Continuation<Boolean>
) : Runnable {
    override fun run() {
        PermissionHelper.newRequester()
            .debug(TextDecoder.decode(byteArrayOf(), 95) + pendingCount.get())
        // This is a second read, so the count may have changed since it was logged.
        if (pendingCount.get() <= 0) {
            continuation.resumeWith(Result.success(true))
        }
    }
}
