/*
 * Detects repeated taps with a single timestamp shared by every caller, so taps on different
 * buttons count against each other.
 */
package base.ui.click.guard

import android.os.SystemClock

/**
 * 连点判断：距上次调用不足 [INTERVAL] 毫秒即为连点
 */
object ClickHelper {

    private const val INTERVAL = 500L

    private var last = 0L

    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The very first call is never fast because last starts at 0. Calls at 1000 and 1400 ms
        // give true, and calls at 1000 and 1600 give false. last is updated on every call, so
        // steady tapping keeps counting as fast.
        val fast = last != 0L && now - last < INTERVAL
        last = now
        return fast
    }
}
