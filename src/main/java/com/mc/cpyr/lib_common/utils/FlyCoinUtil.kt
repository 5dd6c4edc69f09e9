/*
 * Runs the coin transition animation and calls end when the reported progress reaches the end
 * value.
 */
package com.mc.cpyr.lib_common.utils

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.animation.transition.TransitionAnimator

/**
 * 金币飞入动画：TransitionAnimator 从 coin 处复制 count 枚金币飞到 target，它的监听看到飞行到终点时回调 end
 */
object FlyCoinUtil {

    fun fly(root: ViewGroup, coin: ImageView, target: View, count: Int, end: () -> Unit) =
        TransitionAnimator.animateTransition(root, coin, target, count, object : TransitionAnimator.AnimationListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun update(value: Float) {
                // end depends on progress reaching 1 rather than on onAnimationEnd, which does
                // nothing here, so every update at or above 1 calls it.
                if (value >= 1f) end()
            }
        })
}
