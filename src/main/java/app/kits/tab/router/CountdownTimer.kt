package app.kits.tab.router

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

class CountdownTimer{
    @JvmField
    var startedAt: Long = 0
    @JvmField
    var stoppedAt: Long = 0
    fun start(): Long {
        startedAt = SystemClock.elapsedRealtime()
        stoppedAt = 0
        return startedAt
    }
    // -1 when never started; otherwise the time up to stoppedAt, or up to now while it is not set
    fun elapsed(): Long {
        val stoppedAt = stoppedAt
        return if (startedAt == 0L)
            -1
        else if (stoppedAt <= 0L) {
            abs(startedAt - SystemClock.elapsedRealtime())
        } else abs(startedAt - stoppedAt)
    }
    // Restarts and returns the elapsed time once more than coolingTime has passed (or never started); else -1
    fun restartIfElapsed(coolingTime: Long): Long {
        val time = elapsed()
        return if (time == -1L || time > coolingTime) {
            start()
            max(time, 0)
        } else {
            -1
        }
    }
}
