/*
 * Endless linear rotation, built by create for BaseAnimator.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle

/** Turns the view through [values] (degrees), each turn taking [duration] ms, without end. */
class RotationAnimator(lifecycle: Lifecycle, view: View, private val duration: Long, private vararg val values: Float) :
    BaseAnimator(lifecycle, view) {

    /**
     * Example: values 0f and 360f with duration 1000 give one full turn a second at constant
     * speed, repeated forever.
     */
    override fun create(): Animator = ObjectAnimator.ofFloat(view, View.ROTATION, *values).apply {
        // The label picks the constructor's duration over the animator's own property.
        duration = this@RotationAnimator.duration
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
    }
}
