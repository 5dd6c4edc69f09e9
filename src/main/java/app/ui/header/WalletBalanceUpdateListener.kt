/*
 * Writes each animated value from a ValueAnimator into the wallet view's balance text, formatted
 * by FloatFormatter with 2 as its second argument.
 */
package app.ui.header

import android.animation.ValueAnimator
import app.ui.anim.zoom.FloatFormatter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletBalanceUpdateListener(
    private val walletView: CommonUserWalletView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws unless the animator produces Float values.
        walletView.binding.tvBalance.text = FloatFormatter.format(
            animation.getAnimatedValue() as Float,
            2
        )
    }
}
