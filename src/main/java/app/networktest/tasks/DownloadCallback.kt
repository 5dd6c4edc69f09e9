/*
 * Reports a speed-test download's progress to the view model and ends the waiting coroutine.
 * Updates are throttled through a shared timestamp and turned into bytes per second posted to
 * speedResult. A status change or failure cancels the download manager, and onClose resumes the
 * continuation with true.
 */
package app.networktest.tasks

import app.auth.flow.DebugLog
import app.cache.CacheEntry
import app.net.progress.ProgressListener
import base.text.TextDecoder
import androidx.lifecycle.LifecycleOwner
import core.strings.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class DownloadCallback(
    fileSuffix: String,
    val lastUpdateTime: Ref.LongRef,
    val startTime: Long,
    val continuation: Continuation<Boolean>,
    val viewModel: NetworkTestViewModel,
    val adId: LifecycleOwner
) : ProgressListener {
    override fun onStatusChanged(downloaded: Boolean) {
        DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 205), StringDecoder.decode(byteArrayOf(), 227))
        viewModel.downloadManager?.cancel()
    }

    override fun onClose() {
        continuation.resumeWith(Result.success(true))
    }

    override fun onFailed(e: Throwable) {
        DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 214), StringDecoder.decode(byteArrayOf(), 1))
        // A failure is published with code -1 and the exception message, while progress entries
        // use code 0.
        viewModel.speedResult.setValue(
            CacheEntry(
                -1,
                e.message
            )
        )
        viewModel.downloadManager?.cancel()
    }

    override fun update(bytesRead: Long, contentLength: Long, done: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        // Report at most once every 50 ms
        if ((currentTimeMillis - lastUpdateTime.element) < 50) return
        // The timestamp sits in a Ref.LongRef, so the throttle state is shared with whoever
        // created it.
        lastUpdateTime.element = currentTimeMillis

        // Bytes per second since the download started
        val downloadSpeed = (contentLength / ((currentTimeMillis - startTime) / 1000f)).toLong()
        DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 93), TextDecoder.decode(byteArrayOf(), 252) + downloadSpeed)

        // Example: contentLength 2,000,000 after 4,000 ms gives 2,000,000 / 4.0f, so 500,000 bytes
        // per second is posted.
        viewModel.speedResult.postValue(
            CacheEntry(
                0,
                TextDecoder.decode(byteArrayOf(), 88),
                downloadSpeed
            )
        )
    }


}
