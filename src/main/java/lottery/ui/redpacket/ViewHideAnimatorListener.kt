/*
 * Acts only when a transition animation starts. It hides the reward image and, when auto-lottery
 * is on, taps the draw button in code.
 */
package lottery.ui.redpacket

import android.animation.Animator
import android.view.View
import app.animation.transition.TransitionAnimator
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import lottery.ui.databinding.LotteryBinding

class ViewHideAnimatorListener(val fragment: LotteryFragment) : TransitionAnimator.AnimationListener {

    override fun update(value: Float) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    /**
     * INVISIBLE keeps the image's layout space, so the surrounding views do not shift.
     */
    override fun onAnimationStart(animation: Animator) {
        (fragment.binding as LotteryBinding).rewardImage.visibility = View.INVISIBLE
        // performClick runs the draw button's click listener as a real tap would, so in auto mode
        // every animation start triggers another draw click.
        if (LotteryFragment.isAutoLotteryEnabled(fragment)) {
            (fragment.binding as LotteryBinding).bottomBar.drawButton.performClick()
        }
    }
}
