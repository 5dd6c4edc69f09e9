/*
 * Places a Lottie animation view over a target view inside a parent container. The data class
 * holds the asset folder, the animation file and the looping flag. addOverlay reads these, starts
 * playback, positions the new view relative to the parent and adds it to the parent. The view is
 * returned so the caller can remove it later.
 */
package app.animation.transition

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.support.text.codec.impl.ByteStringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import core.strings.StringDecoder

data class OverlayOptions(
        var imageFolder: String = ByteStringDecoder.decode(byteArrayOf(), 175),
        var animationFile: String = StringDecoder.decode(byteArrayOf(), 139),
        var loop: Boolean = true
) {

    @SuppressLint("WrongThread")
    fun addOverlay(
            parent: ViewGroup,
            target: View,
            offsetX: Int = 0,
            offsetY: Int = 0,
            /**
             * 动画高度
             */
            animHeight: Float = 60f
    ): View {
        val parentLocation = IntArray(2)
        val targetLocation = IntArray(2)
        // Both locations are in window coordinates, so subtracting them gives the target's offset
        // inside the parent.
        parent.getLocationInWindow(parentLocation)
        target.getLocationInWindow(targetLocation)
        val context: Context = parent.context
        val lav1 = LottieAnimationView(context)
        lav1.imageAssetsFolder = imageFolder
        lav1.setAnimation(animationFile)
        if (loop) {
            lav1.repeatCount = LottieDrawable.INFINITE
        }
        lav1.playAnimation()

        // Both sizes come from animHeight, so the overlay is square; for example, 60dp at density
        // 3.0 gives 180 px on each side.
        val lavHeight: Int = DensityUtils.dpToPx(animHeight).toInt()
        val lavWith: Int = DensityUtils.dpToPx(animHeight).toInt()

        // The overlay's left edge is placed at the target's horizontal center. For example, a
        // target at window x 100 in a parent at 20, with width 80, gives 100 - 20 + 40 = 120.
        lav1.x = (targetLocation[0] - parentLocation[0] + target.width / 2 + offsetX).toFloat()
        // The overlay is centered vertically on the target; a target 100 px tall with a 180 px
        // overlay shifts it up by 40.
        lav1.y = (targetLocation[1] - parentLocation[1] + (target.height - lavHeight) / 2 + offsetY).toFloat()

        val lp = ViewGroup.LayoutParams(lavHeight, lavWith)

        parent.addView(lav1, lp)
        return lav1
    }


}
