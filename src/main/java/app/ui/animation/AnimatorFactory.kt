/*
 * Builds animators from the base library for a view, bound to the given lifecycle, and starts each
 * one before returning it, so callers get an animator that is already running.
 */
package app.ui.animation

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator
import com.vellafen.baselib.view.anim.RotationAnimator

fun createRotationAnimator(view: View, lifecycle: Lifecycle, duration: Long): BaseAnimator {
    return RotationAnimator(lifecycle, view, duration, 0f, 360f).also { animator ->
        animator.start()
    }
}

fun createJitterAnimator(view: View, lifecycle: Lifecycle): BaseAnimator {
    return JitterAnimator(lifecycle, view).also { animator ->
        animator.start()
    }
}
