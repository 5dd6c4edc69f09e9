/*
 * Drives a single float property of a view through an ObjectAnimator and turns each listener
 * callback into an AnimatorEvent written to the inherited state LiveData. A call to start creates
 * and runs the animator with the shared listener, and pause and resume act on whichever animator
 * is current. cancel stops the animation before it drops the animator and the listener.
 */
package app.animation.lifecycle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.util.strings.StringDecoder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

public class FloatPropertyAnimator(
    target: LifecycleOwner,
    errorListener: (MutableLiveData<AnimatorEvent?>) -> Unit,
) : LifecycleBoundController(
    owner = target,
    callback = errorListener,
) {
    /**
     * This field holds the animator from the latest start. It is null until start runs and again
     * after cancel, and in that null state the listener posts null rather than an event.
     */
    @JvmField
    public var animator: ObjectAnimator? = null

    // Events are only emitted while an animator is attached
    @JvmField
    public var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            state.value.setValue(if (animator != null) AnimatorEvent.RepeatEvent() else null)
        }

        // The listener removes itself from the finished animator, so that animator reports nothing
        // further through it.
        override fun onAnimationEnd(animation: Animator) {
            animator?.removeListener(this)
            state.value.setValue(
                if (animator != null) {
                    AnimatorEvent.EndEvent(animation)
                } else {
                    null
                },
            )
        }

        override fun onAnimationCancel(animation: Animator) {
            state.value.setValue(if (animator != null) AnimatorEvent.CancelEvent() else null)
        }

        override fun onAnimationStart(animation: Animator) {
            state.value.setValue(if (animator != null) AnimatorEvent.StartEvent(animation) else null)
        }
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    /**
     * The property name passed to ofFloat comes from StringDecoder.decode. values are the
     * keyframes, so 1f, 0f runs from 1 to 0. If listener is null, the animation runs without
     * reporting any events.
     */
    override fun start(view: View, duration: Long, vararg values: Float) {
        animator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(byteArrayOf(), 238),
            *values,
        )
        listener?.let { animator?.addListener(it) }
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    /**
     * The order of these steps matters. Calling cancel() first lets the cancel and end callbacks
     * see a non-null animator and post real events. Setting the field to null first would make
     * them post null.
     */
    override fun cancel() {
        animator?.cancel()
        listener = null
        animator = null
    }
}
