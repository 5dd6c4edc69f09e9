/*
 * Waits five seconds, logs, then cancels the view model's download manager, returning null when no
 * manager is set.
 */
package app.networktest.tasks

import app.auth.flow.DebugLog
import base.text.TextDecoder
import support.coroutines.CloseableUtils

suspend fun downloadTimeout(viewModel: NetworkTestViewModel): Unit? {
    CloseableUtils.delay(5000L)
    DebugLog.logInfo(TextDecoder.decode(byteArrayOf(), 229), TextDecoder.decode(byteArrayOf(), 248))
    return viewModel.downloadManager?.run {
        cancel()
    }
}
