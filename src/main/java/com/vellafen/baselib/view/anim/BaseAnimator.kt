/*
 * Base of endless view animations: subclasses build the Animator in create, and start, stop and
 * onPause lead to the controller's start, cancel and pause.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.view.View
import androidx.lifecycle.Lifecycle
import app.animation.lifecycle.LifecycleBoundController

/** An endless animation of one view on LifecycleBoundController, bound to [lifecycle]: cancelled when it is destroyed. */
abstract class BaseAnimator(lifecycle: Lifecycle, protected val view: View) : LifecycleBoundController({ lifecycle }, {}) {
    private var animator: Animator? = null

    protected abstract fun create(): Animator

    fun start() = start(view, 0L)

    fun stop() = cancel()

    fun onPause() = pause()

    override fun start(view: View, duration: Long, vararg values: Float) {
        // Cancels the running animator first, so repeated starts never leave two running.
        stop()
        animator = create().also { it.start() }
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun cancel() {
        // Dropping the reference makes pause and resume no-ops until the next start.
        animator?.cancel()
        animator = null
    }
}
