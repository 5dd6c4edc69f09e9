/*
 * Base class for ad loaders that keeps per-load lifecycle flags as atomic booleans and moves every
 * status report onto the Android main thread. Callers use dispatchStatus, which records
 * LOAD_SUCCESS in isLoaded and then passes the status to postStatus. postStatus wraps the status
 * in a StatusConsumer tied to this loader, then either runs it at once or posts it through
 * mainHandler. Subclasses override onLoadStatus to react to statuses.
 */
package ad.callback

import android.os.Handler
import android.os.Looper
import app.ad.session.impl.loader.callback.CallbackRunnable as StatusRunnable
import app.ad.session.impl.loader.callback.StatusCallback as StatusConsumer
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractAdLoader : AdLoaderApi() {

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set once at construction, so elapsedMillis counts from when the loader object was created,
     * not from when loading began.
     */
    val startTimeMillis = System.currentTimeMillis()

    val loadStarted = AtomicBoolean(false)
    val loadFinished = AtomicBoolean(false)
    val loadFailed = AtomicBoolean(false)
    val cancelled = AtomicBoolean(false)
    var paused = AtomicBoolean(false)
    var destroyed = AtomicBoolean(false)
    @JvmField
    var shown = AtomicBoolean(false)
    var clicked = AtomicBoolean(false)
    var closed = AtomicBoolean(false)
    val isLoaded = AtomicBoolean(false)

    // Statuses that StatusConsumer passes on once only, by ordinal.
    @JvmField val reportedStatus1 = AtomicBoolean(false)
    @JvmField val reportedStatus2 = AtomicBoolean(false)
    @JvmField val reportedStatus3 = AtomicBoolean(false)
    @JvmField val reportedStatus4 = AtomicBoolean(false)
    @JvmField val reportedStatus5 = AtomicBoolean(false)
    @JvmField val reportedStatus7 = AtomicBoolean(false)
    @JvmField val reportedStatus8 = AtomicBoolean(false)
    @JvmField val reportedStatus11 = AtomicBoolean(false)

    fun elapsedMillis(): Long = System.currentTimeMillis() - startTimeMillis

    // Delivers the status on the main thread, directly when already on it.
    fun postStatus(status: AdStatus, message: String = "") {
        val action = StatusConsumer(status, this, message)
        // Comparing loopers tells whether the caller is already on the main thread, and running
        // the consumer inline there skips a round trip through the handler queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.accept(true)
        } else {
            mainHandler.post(StatusRunnable(action))
        }
    }

    open fun onLoadStatus(state: AdStatus, message: String) {}

    fun dispatchStatus(status: AdStatus, message: String = "") {
        if (status == AdStatus.LOAD_SUCCESS) isLoaded.set(true)
        postStatus(status, message)
    }

    companion object {
        val mainHandler = Handler(Looper.getMainLooper())

        init {
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 12)
        }
    }
}
