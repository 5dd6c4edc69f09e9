/*
 * Throttles clicks by elapsed realtime, per view.
 */
package app.nav.ext

import android.os.SystemClock
import android.view.View

private const val CLICK_INTERVAL = 500L

/**
 * 防抖点击：距上次点击不足 CLICK_INTERVAL 的点击被丢弃
 */
fun View.onClickDebounced(action: (View) -> Unit) {
    // Captured per call, so each view gets its own timer; with clicks at 1000, 1300 and 1600 ms,
    // only the 1300 one is dropped.
    var lastClickAt = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt >= CLICK_INTERVAL) {
            lastClickAt = now
            action(it)
        }
    }
}

fun View.setOnClickDebounced(listener: View.OnClickListener) = onClickDebounced { listener.onClick(it) }
