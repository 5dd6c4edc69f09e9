/*
 * onInterceptTouchEvent records the down point and claims a gesture that moves right past the
 * touch slop and more sideways than vertically; onTouchEvent then drags the first child and
 * decides on release.
 */
package app.lock.screen.ui.swipe

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * 向右滑动关闭页面的布局：滑过宽度的 (1 - 灵敏度) 后松手即通知 [swipeListeners]
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {

    var swipeListeners: MutableList<SwipeListener>? = null

    /**
     * At 0.5 the finger must travel over half the width, so on a 1080 px view it must move more
     * than 540 px; at 1 any rightward move counts.
     */
    private var sensitivity = 0.5f
    private var gestureEnabled = true
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setSwipeSensitivity(value: Float) {
        sensitivity = value
    }

    fun setSwipeGestureEnable(enable: Boolean) {
        gestureEnabled = enable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!gestureEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // With a slop of 16, moving 20 right and 5 down is claimed; 20 right and 30 down
                // is not.
                return dx > touchSlop && dx > Math.abs(ev.y - downY)
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!gestureEnabled) return false
        // Leftward drags clamp to 0, so the child never moves left of its place.
        val dx = (event.x - downX).coerceAtLeast(0f)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> getChildAt(0)?.translationX = dx
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The child snaps back on both UP and CANCEL, but only UP can notify listeners.
                getChildAt(0)?.translationX = 0f
                if (event.actionMasked == MotionEvent.ACTION_UP && dx > width * (1 - sensitivity)) {
                    swipeListeners?.forEach { it.onSwipeFinished() }
                }
            }
        }
        return true
    }

    interface SwipeListener {
        fun onSwipeFinished()
    }
}
