/*
 * Drives the cleanup side of one flying icon's animation. When that animation ends, it detaches
 * the icon from the container it was added to and notifies the optional end listener. When it
 * starts, it notifies the optional start listener. Cancel and repeat events are ignored.
 */
package app.animation.transition

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

class FlyAnimatorListener(
    private val container: ViewGroup,
    private val icon: ImageView?,
    private val endListener: TransitionAnimator.AnimationListener?,
    private val translateAnimator: ValueAnimator,
    private val startListener: TransitionAnimator.AnimationListener?
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Removing the view here stops finished icons from piling up in the container; in the
        // reward flow both listeners are null, so this removal is all that happens.
        container.removeView(icon)
        endListener?.onAnimationStart(translateAnimator)
    }

    override fun onAnimationStart(animation: Animator) {
        startListener?.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
