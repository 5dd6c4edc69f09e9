/*
 * Keeps a progress label in line with an animated progress value. Each animation frame stores the
 * integer value in the layout's mProgress. It then moves progressText's start margin so the label
 * is centred over the current point, which spans two bars laid end to end.
 */
package app.ui.cash.countdown

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class ProgressAnimatorListener(val progressLayout: CashProgressLayout) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        progressLayout.mProgress.set(value)
        val progress = value
        progressLayout.binding.run {
            var stepX: Int
            val location = IntArray(2)
            progressBar.getLocationInWindow(location)
            // The first 30 units are drawn on progressBar, the rest on maxProgressBar after it
            if (progress <= 30) {
                stepX =
                    (progressBar.width.toFloat() / progressBar.max * progress).toInt()
            } else {
                // For progress 40, the offset is progressBar's full width plus 10/max of
                // maxProgressBar's width.
                stepX = progressBar.width +
                    (maxProgressBar.width.toFloat() / maxProgressBar.max * (progress - 30)).toInt()
            }
            stepX += location[0]
            stepX -= (progressText.width / 2)
            val params = progressText.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                params.marginStart = stepX
                progressText.layoutParams = params
            }
        }
    }
}
