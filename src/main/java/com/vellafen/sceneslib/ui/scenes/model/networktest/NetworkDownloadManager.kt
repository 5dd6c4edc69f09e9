package com.vellafen.sceneslib.ui.scenes.model.networktest

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.net.progress.ProgressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads a file for the speed test while its page lives. The listener given to [download] hears each chunk read
 * (its size, the bytes so far, the length), the end or a failure; [callback] is the test's own listener, which the
 * download's listener hands on to ([listener]) and which hears [ProgressListener.onClose] once the download is over.
 */
class NetworkDownloadManager(private val owner: LifecycleOwner) {

    var callback: ProgressListener? = null
    val listener: ProgressListener? get() = callback
    val started = AtomicBoolean(false)

    private var job: Job? = null

    fun download(url: String, listener: ProgressListener) {
        job = owner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body ?: throw IllegalStateException("empty response")
                        val length = body.contentLength()
                        val buffer = ByteArray(8192)
                        var total = 0L
                        body.byteStream().use { input ->
                            while (isActive && started.get()) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                total += read
                                listener.update(read.toLong(), total, length)
                            }
                        }
                    }
                }
                listener.onStatusChanged(true)
            } catch (e: Exception) {
                if (started.get()) listener.onFailed(e)
            }
            finish()
        }
    }

    /** Stops the download; the callback hears the end. */
    fun stop() {
        started.set(false)
        job?.cancel()
        finish()
    }

    fun cancel() = stop()

    private fun finish() {
        started.set(false)
        callback?.let {
            callback = null
            it.onClose()
        }
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}
