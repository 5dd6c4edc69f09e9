package ad.callback

import android.os.Handler
import android.os.Looper

/** Base of the ad loaders: a timeout on the main thread that calls [onTimeout] when it runs out. */
abstract class AdLoaderApi {

    private val timerHandler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { onTimeout() }

    fun startTimer(millis: Long) {
        cancelTimer()
        if (millis > 0) timerHandler.postDelayed(timeout, millis)
    }

    fun cancelTimer() {
        timerHandler.removeCallbacks(timeout)
    }

    fun cancelTimeout() = cancelTimer()

    open fun onTimeout() {}
}
