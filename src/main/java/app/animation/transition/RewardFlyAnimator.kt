/*
 * Spawns count copies of a gold icon inside a container and flies each one from the start view's
 * spot to the end view's spot, spacing them 200 ms apart. Each icon gets its own ValueAnimator.
 * FlyUpdateListener moves the icon, and FlyAnimatorListener removes it when its animation ends.
 * Positions come from window coordinates made relative to the container, so all three views should
 * already be laid out.
 */
package app.animation.transition

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.animation.R
import app.common.strings.codec.bytes.ByteStringDecoder
import text.codec.StringDecoder

object RewardFlyAnimator {
    init {
        // Decodes the log tag string on load; the result is discarded
        ByteStringDecoder.decrypt(byteArrayOf(), 83)
    }

    /**
     * Returns at once for a zero or negative count; otherwise every animator is started before it
     * returns, each with its own start delay.
     */
    fun startFlyAnimation(
        container: ViewGroup?,
        startView: View?,
        endView: View?,
        count: Int,
        callback: TransitionAnimator.AnimationListener?
    ) {
        if (count <= 0) {
            Log.w(ByteStringDecoder.decrypt(byteArrayOf(), 83),
                StringDecoder.decrypt(byteArrayOf(), 104) + count
            )
            return
        }
        // Icon i waits i*200 ms, so count 3 starts flights at 0, 200 and 400 ms, each lasting 800
        // ms.
        for (i in 0 until count) {
            val delayTime = i * 200L
            // The null check sits inside the loop, so null views produce one warning per iteration
            // and no icons at all.
            if (container == null || startView == null || endView == null) {
                Log.w(
                    StringDecoder.decrypt(byteArrayOf(), 11), (StringDecoder.decrypt(byteArrayOf(), 69)
                            + container + ByteStringDecoder.decrypt(byteArrayOf(), 142) + startView + StringDecoder.decrypt(byteArrayOf(), 119)
                            + endView)
                )
                continue
            } else if (delayTime < 0) {
                Log.w(StringDecoder.decrypt(byteArrayOf(), 120),
                    ByteStringDecoder.decrypt(byteArrayOf(), 150) + delayTime
                )
                continue
            }

            val containerPosition = IntArray(2)
            val startViewPosition = IntArray(2)
            val endViewPosition = IntArray(2)
            container.getLocationInWindow(containerPosition)
            startView.getLocationInWindow(startViewPosition)
            endView.getLocationInWindow(endViewPosition)
            // Example: container at window (0,100) and start view at (40,300) give start bounds x
            // 40, y 200 within the container.
            val startBounds = TransitionAnimator.Bounds(
                startViewPosition[0] - containerPosition[0],
                startViewPosition[1] - containerPosition[1],
                startView.width, startView.height
            )
            val endBounds = TransitionAnimator.Bounds(
                endViewPosition[0] - containerPosition[0],
                endViewPosition[1] - containerPosition[1],
                endView.width, endView.height
            )
            val icon = ImageView(container.getContext())
            icon.setImageResource(R.drawable.libcommon_lottery_dial_gold_icon)
            icon.setX(startBounds.x.toFloat())
            icon.setY(startBounds.y.toFloat())
            // The icon takes the start view's width and height and keeps them for the whole
            // flight; only its position changes.
            container.addView(icon, ViewGroup.LayoutParams(startBounds.width, startBounds.height))
            val translateAnimator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            translateAnimator.setDuration(800)
            translateAnimator.repeatCount = 0
            translateAnimator.interpolator = AccelerateDecelerateInterpolator()
            // Both callbacks are passed as null, so no outside code hears about progress or
            // completion.
            translateAnimator.addUpdateListener(
                FlyUpdateListener(null, icon, startBounds, endBounds)
            )
            translateAnimator.addListener(
                FlyAnimatorListener(container, icon, null, translateAnimator, null)
            )
            translateAnimator.startDelay = delayTime
            translateAnimator.start()
        }
    }
}
