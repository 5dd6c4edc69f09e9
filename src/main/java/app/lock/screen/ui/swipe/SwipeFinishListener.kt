/*
 * overridePendingTransition has to follow finish to apply to this closing; zero ids mean no
 * animation.
 */
package app.lock.screen.ui.swipe

import android.app.Activity

/** 滑动到位后关闭页面，不带切换动画 */
class SwipeFinishListener(private val activity: Activity) : SwipeBackLayout.SwipeListener {
    override fun onSwipeFinished() {
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
