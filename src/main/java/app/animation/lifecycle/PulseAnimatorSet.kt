/*
 * Plays two float-property animations on the same view at the same time inside an AnimatorSet and
 * reports the set's callbacks as AnimatorEvent values written to the inherited state LiveData.
 * Each child repeats without end, so the set keeps pulsing until cancel stops it. pause, resume
 * and cancel act on the whole set, and cancel also clears the listener.
 */
package app.animation.lifecycle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.util.strings.StringDecoder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

public class PulseAnimatorSet(
    target: LifecycleOwner,
    errorListener: (MutableLiveData<AnimatorEvent?>) -> Unit,
) : LifecycleBoundController(
    owner = target,
    callback = errorListener,
) {
    /**
     * The set is rebuilt on every start and is null after cancel. The listener reads it to decide
     * whether it posts an event or null.
     */
    @JvmField
    public var animatorSet: AnimatorSet? = null

    // Events are only emitted while an animator set is attached
    @JvmField
    public var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            state.value.setValue(if (animatorSet != null) AnimatorEvent.RepeatEvent() else null)
        }

        override fun onAnimationCancel(animation: Animator) {
            state.value.setValue(if (animatorSet != null) AnimatorEvent.CancelEvent() else null)
        }

        // This listener, unlike the single-animator classes, does not remove itself when the set
        // ends.
        override fun onAnimationEnd(animation: Animator) {
            state.value.setValue(if (animatorSet != null) AnimatorEvent.EndEvent(animation) else null)
        }

        override fun onAnimationStart(animation: Animator) {
            state.value.setValue(if (animatorSet != null) AnimatorEvent.StartEvent(animation) else null)
        }
    }

    override fun pause() {
        animatorSet?.pause()
    }

    override fun resume() {
        animatorSet?.resume()
    }

    /**
     * Both children get the same keyframes but different property names, each produced by
     * StringDecoder.decode.
     */
    override fun start(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()
        val firstAnimator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(
                byteArrayOf(),
                91,
            ),
            *values,
        )
        val secondAnimator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(
                byteArrayOf(),
                206,
            ),
            *values,
        )
        animatorSet?.addListener(listener)
        // Duration and interpolator are set on the set, and an AnimatorSet passes both on to its
        // child animations.
        animatorSet?.duration = duration

        // Both children repeat forever and restart from the first keyframe each time, so the set
        // does not finish by itself.
        firstAnimator?.repeatCount = ValueAnimator.INFINITE
        firstAnimator?.repeatMode = ValueAnimator.RESTART

        secondAnimator?.repeatCount = ValueAnimator.INFINITE
        secondAnimator?.repeatMode = ValueAnimator.RESTART

        animatorSet?.interpolator = DecelerateInterpolator()
        // with() makes the second animator start together with the first one.
        animatorSet?.play(firstAnimator)?.with(secondAnimator)
        animatorSet?.start()
    }

    override fun cancel() {
        // The set is cancelled before the field is cleared, so its cancel and end callbacks still
        // see a non-null set.
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }
}
