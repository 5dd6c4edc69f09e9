/*
 * Runs a download test: it reads a stored URL set, takes its Wi-Fi URL or a fallback, starts a new
 * download manager, and suspends until the download callback resumes it. Each call replaces both
 * the view model's background job and its download manager, so only the latest run is kept on the
 * view model. Once resumed, it sets progress to 60 and returns true.
 */
package app.networktest.tasks

import app.auth.flow.DebugLog
import app.cache.model.UrlSet
import androidx.lifecycle.LifecycleOwner
import app.core.android.helpers.launchTask
import app.onlineconfig.SessionManager
import app.crypto.StringCipher
import app.text.StringDecoder
import com.google.gson.Gson
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.coroutines.suspendCoroutine
import app.networktest.tasks.ForwardingDownloadCallback as DownloadProgressListener
import kotlin.jvm.internal.Ref.LongRef

suspend fun TaskDataCoroutine(viewModel: NetworkTestViewModel, context: LifecycleOwner): Boolean {
    DebugLog.logInfo(
        StringDecoder.decode(byteArrayOf(), 130),
        StringDecoder.decode(byteArrayOf(), 232)
    )

    // Cancel any previous job
    viewModel.job?.cancel()

    // Launch a background coroutine tied to the view model.
    viewModel.job = viewModel.launchTask {
        loadUrlSet(viewModel)
    }

    // Suspends until the download callback resumes the continuation.
    suspendCoroutine<Boolean> { cont ->
        val responseBase64 = SessionManager.getString(StringCipher.decode(byteArrayOf(), 227))

        DebugLog.logInfo(
            StringDecoder.decode(byteArrayOf(), 175),
            StringDecoder.decode(byteArrayOf(), 118) + responseBase64
        )

        // A parse exception yields null, so the fallback URL below is used and nothing is thrown
        // out of the suspended block.
        val task: UrlSet? = try {
            Gson().fromJson(responseBase64, UrlSet::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        var downloadUrl = task?.wifiUrl
        DebugLog.logInfo(
            StringCipher.decode(byteArrayOf(), 238),
            StringCipher.decode(byteArrayOf(), 104) + downloadUrl
        )
        // A missing field, a failed parse or an empty string all take the fallback, so downloadUrl
        // is non-null from here on.
        if (downloadUrl.isNullOrEmpty()) {
            downloadUrl = StringCipher.decode(byteArrayOf(), 51)
        }
        DebugLog.logInfo(
            StringDecoder.decode(byteArrayOf(), 77),
            StringCipher.decode(byteArrayOf(), 163) + downloadUrl
        )
        // The previous manager is stopped before the new one replaces it at the end of this block.
        viewModel.downloadManager?.stop()
        val startTime = System.currentTimeMillis()
        val bytesDownloaded = LongRef()

        val manager = NetworkDownloadManager(context)
        // The callback gets the URL, start time, byte counter and continuation, and resuming that
        // continuation lets this function continue.
        val callback = DownloadCallback(downloadUrl, bytesDownloaded, startTime, cont, viewModel, context)
        manager.callback = callback
        manager.started.set(true)

        // The progress listener gets its own new counters, separate from bytesDownloaded.
        manager.download(downloadUrl, DownloadProgressListener(manager, LongRef(), LongRef()))

        viewModel.downloadManager = manager
    }

    // postValue can be called from any thread, so it does not depend on which thread resumed the
    // continuation.
    viewModel.progress.postValue(60.0f)

    // The value resumed into the continuation is discarded, so the result is always true.
    return true
}

private suspend fun loadUrlSet(viewModel: NetworkTestViewModel) {}
