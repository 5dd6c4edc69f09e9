/*
 * Keeps the current animator so that each start cancels the previous loop first.
 */
package app.effects.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** 提示文字的呼吸动画：在 [duration] 内由不透明渐隐再渐显，循环播放 */
class TickTimerNode {
    var duration: Long = 1000L
    var animator: ValueAnimator? = null

    fun start(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f).apply {
            // This is read at each start, so a new duration applies from the next start.
            duration = this@TickTimerNode.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
