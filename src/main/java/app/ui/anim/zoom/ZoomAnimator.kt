@file:JvmName("ZoomAnimator")

package app.ui.anim.zoom

import android.view.View
import app.animation.lifecycle.PulseAnimatorSet
import lib.state.AnimationHost

/**
 * 执行放大动画
 * 包装 PulseAnimatorSet 以提供放大动画效果
 * @receiver 目标视图
 * @param host 传给 PulseAnimatorSet 的宿主
 * @param pivotX 动画首尾值
 * @param pivotY 动画中间值
 * @param duration 动画时长（毫秒）
 */
fun View.playZoomAnimation(
    host: AnimationHost,
    pivotX: Float = 1.0f,
    pivotY: Float= 1.1f,
    duration: Long = 1000L
) {
    val animator = PulseAnimatorSet(host, ZoomEndAction)
    animator.start(this, duration, pivotX, pivotY, pivotX)
}
