/*
 * Drives a float ValueAnimator and publishes its progress as AnimatorEvent values on the base
 * class's shared LiveData. Both start and startDelayed build a fresh animator and then call
 * attachListeners. On each frame the value goes to the optional onFrame callback, and a label
 * built by formatValue is published. The base class's lifecycle-driven pause, resume and cancel
 * act on whichever animator is current.
 */
package app.animation.lifecycle

import android.animation.Animator
import android.app.Activity
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.award.settings.AdLoaderApi as WalletController
import androidx.lifecycle.MutableLiveData

class AnimatorDriver(owner: LifecycleOwner, callback: (MutableLiveData<AnimatorEvent?>) -> Unit) : LifecycleBoundController(owner, callback) {
    @JvmField
    var animator: ValueAnimator? = null
    /**
     * Set only by the Activity constructor; with the primary constructor it stays null, so frames
     * only update the LiveData.
     */
    private var onFrame: ((Float) -> Unit)? = null

    /** An Activity host with a per-frame callback (TransitionAnimator). */
    constructor(activity: Activity, onFrame: (Float) -> Unit) : this(activity as LifecycleOwner, {}) {
        this.onFrame = onFrame
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        animator = ValueAnimator.ofFloat(*values).apply {
            setDuration(duration)
        }
        attachListeners()
        animator?.start()
    }
    fun attachListeners(){
        animator?.addUpdateListener(object  : ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Animators built here come from ofFloat, so animatedValue is always a Float.
                val value = animation.animatedValue as Float
                onFrame?.invoke(value)
                val events = getState()
                // Once the animator has been cancelled, a null event is published instead of a label
                val event = if (animator != null) {
                    AnimatorEvent.LabeledEvent(WalletController.holder.ensureInitialized().formatValue(value))
                } else {
                    null
                }
                // setValue delivers synchronously to active observers, unlike postValue.
                events.setValue(event)
            }
        })
        animator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {
                getState().setValue(AnimatorEvent.StartEvent(animator))
            }

            override fun onAnimationEnd(animator: Animator) {
                getState().setValue(AnimatorEvent.EndEvent(animator))
            }

            // No event is posted on cancel, but ValueAnimator still calls onAnimationEnd
            // afterwards, so observers then get an EndEvent.
            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator ) {}
        })
    }
    override fun cancel() {
        animator?.cancel()
        // Once the field is cleared, later pause and resume calls do nothing until a new start.
        animator = null
    }

    fun startDelayed(
        startDelay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg values: Float
    ) {
        animator = ValueAnimator.ofFloat(*values).apply {
            setDuration(duration)
        }
        // Interpolator and delay must be set before start(), which reads them when the run begins.
        animator?.interpolator = interpolator
        animator?.startDelay = startDelay
        attachListeners()
        animator?.start()
    }

}
