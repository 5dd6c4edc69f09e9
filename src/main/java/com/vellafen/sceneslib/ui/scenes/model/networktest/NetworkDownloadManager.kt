package com.vellafen.sceneslib.ui.scenes.model.networktest

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.net.progress.ProgressInterceptor
import app.net.progress.ProgressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads a file for the speed test while its page lives. The listener given to [download] hears each chunk read
 * ([ProgressInterceptor]), the end or a failure; [callback] is the test's own listener, which the download's listener
 * hands on to ([listener]) and which hears [ProgressListener.onClose] once the download is over.
 */
class NetworkDownloadManager(private val owner: LifecycleOwner) {

    var callback: ProgressListener? = null
    val listener: ProgressListener? get() = callback
    val started = AtomicBoolean(false)

    private var job: Job? = null
    private var call: Call? = null

    fun download(url: String, listener: ProgressListener) {
        val call = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(listener)).build()
            .newCall(Request.Builder().url(url).build())
        this.call = call
        job = owner.lifecycleScope.launch {
            try {
                // the body's source reads the whole file, each read reported to the listener
                withContext(Dispatchers.IO) { call.execute().use { it.body!!.source() } }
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
        call?.cancel()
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
}
