/*
 * Moves an icon in a straight line from start bounds to end bounds as a 0..1 animated fraction
 * advances, handing each fraction to an optional listener first.
 */
package app.animation.transition

import android.animation.ValueAnimator
import android.widget.ImageView

class FlyUpdateListener(
    private val listener: TransitionAnimator.AnimationListener?,
    private val icon: ImageView, private val startBounds: TransitionAnimator.Bounds, private val endBounds: TransitionAnimator.Bounds
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The Float cast needs an animator built with ofFloat; an int or object animator would
        // throw here.
        val value = animation.animatedValue as Float
        if (listener != null) {
            listener.update(value)
        }
        // Example: start x 10, end x 110, fraction 0.25 gives transX 25, so the icon is placed at
        // x 35.
        val transX = (endBounds.x - startBounds.x) * value
        val transY = (endBounds.y - startBounds.y) * value
        icon.setX(transX + startBounds.x)
        icon.setY(transY + startBounds.y)
    }
}
