/*
 * Rotation animator bound to a lifecycle. start cancels any running rotation, builds an
 * ObjectAnimator over the given angles and posts an EndEvent into the shared state when the
 * rotation finishes. pause and resume do nothing.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.animation.lifecycle.AnimatorEvent
import app.animation.lifecycle.LifecycleBoundController

/**
 * 旋转动画：转完才发出结果（转盘在结果上弹奖），页面销毁时取消
 */
class RotationAnim(owner: LifecycleOwner, block: (MutableLiveData<Any>) -> Unit) : LifecycleBoundController(owner, block.events()) {
    private var animator: Animator? = null

    override fun pause() = Unit

    override fun resume() = Unit

    override fun cancel() {
        // Listeners are removed first because cancel also fires the end callback, which would
        // otherwise post an EndEvent for a rotation that did not complete.
        animator?.removeAllListeners()
        animator?.cancel()
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        cancel()
        animator = ObjectAnimator.ofFloat(view, View.ROTATION, *values).apply {
            this.duration = duration
            doOnEnd { getState().value = AnimatorEvent.EndEvent(it) }
            start()
        }
    }
}
