package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Shakes the view to and fro about its centre, without end. */
class JitterAnimator(lifecycle: Lifecycle, view: View) : BaseAnimator(lifecycle, view) {

    override fun create(): Animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -10f, 10f, -10f, 10f, 0f).apply {
        duration = 600L
        repeatCount = ValueAnimator.INFINITE
    }
}
