/*
 * Waits for the helper's network-based timeout, logs it, then forces SDK preparation so the
 * request-context and refresh-time checks are skipped.
 */
package app.nav.ext

import app.crash.AppLogger
import kotlinx.coroutines.delay
import oooo0000.o0O0o0O.oO0ooO0o

suspend fun initSdkCoroutine(helper: SdkPrepareHelper) {
    val timeout = helper.computeTimeoutMillis()
    AppLogger.logInfo(
        oO0ooO0o.oOo0o0O0(byteArrayOf(), 18),
        oO0ooO0o.oOo0o0O0(byteArrayOf(), 201) + timeout
    )
    // Without a detected network the timeout is 0, so preparation runs at once.
    delay(timeout)
    helper.prepareSdk(oO0ooO0o.oOo0o0O0(byteArrayOf(), 66),true)
}
