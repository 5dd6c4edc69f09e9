package ad.callback

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractAdLoader : AdLoaderApi() {

    val mainHandler = Handler(Looper.getMainLooper())
    val startTimeMillis = System.currentTimeMillis()

    val loadStarted = AtomicBoolean(false)
    val loadFinished = AtomicBoolean(false)
    val loadFailed = AtomicBoolean(false)
    val cancelled = AtomicBoolean(false)
    var paused = AtomicBoolean(false)
    var destroyed = AtomicBoolean(false)
    var shown = AtomicBoolean(false)
    var clicked = AtomicBoolean(false)
    var closed = AtomicBoolean(false)

    fun elapsedMillis(): Long = System.currentTimeMillis() - startTimeMillis

    // Delivers the status on the main thread, directly when already on it.
    fun postStatus(status: AdStatus, message: String = "") {
        val action = StatusConsumer(status, this, message)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.accept(true)
        } else {
            mainHandler.post(StatusRunnable(action))
        }
    }

    open fun onLoadStatus(state: AdStatus, message: String) {}

    companion object {
        init {
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 12)
        }
    }
}
