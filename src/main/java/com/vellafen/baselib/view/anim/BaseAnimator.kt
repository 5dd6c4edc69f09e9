package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** An endless animation of one view, bound to a lifecycle: paused and resumed with it, stopped when it is destroyed. */
abstract class BaseAnimator(lifecycle: Lifecycle, protected val view: View) : DefaultLifecycleObserver {
    private var animator: Animator? = null

    init {
        lifecycle.addObserver(this)
    }

    protected abstract fun create(): Animator

    fun start() {
        stop()
        animator = create().also { it.start() }
    }

    fun stop() {
        animator?.cancel()
        animator = null
    }

    fun onPause() {
        animator?.pause()
    }

    override fun onPause(owner: LifecycleOwner) = onPause()

    override fun onResume(owner: LifecycleOwner) {
        animator?.resume()
    }

    override fun onDestroy(owner: LifecycleOwner) = stop()
}
