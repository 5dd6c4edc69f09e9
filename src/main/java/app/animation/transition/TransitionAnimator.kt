/*
 * Flies copies of one view onto another inside a shared parent. animateTransition measures both
 * views relative to the parent and adds an ImageView overlay showing the start view's image at the
 * start position. An AnimatorDriver then feeds progress values into interpolateView, which moves
 * and resizes the overlay toward the end view. Several copies can be launched with growing delays,
 * and only the first forwards progress to the AnimationListener.
 */
package app.animation.transition

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.animation.lifecycle.AnimatorDriver
import app.strings.builder.impl.BuilderDecoder
import app.strings.codec.core.impl.StringDecoder
import app.ui.common.view.util.context.DrawableLookup
import textcodec.cipher.StringCipher

object TransitionAnimator {

    private val TAG =
        StringDecoder.decode(byteArrayOf(), 53)

    /**
     * Holds a position relative to the parent plus a size, in pixels. toString joins the four
     * values with separator strings from StringCipher and StringDecoder.
     */
    data class Bounds(var x: Int, var y: Int, var width: Int, var height: Int) {

        override fun toString(): String {
            return BuilderDecoder.decodeBuilder(
                byteArrayOf(),
                136,
                StringBuilder().append(StringCipher.decrypt(byteArrayOf(), 206))
                    .append(x).append(StringCipher.decrypt(byteArrayOf(), 205))
                    .append(y)
                    .append(StringCipher.decrypt(byteArrayOf(), 31))
                    .append(width)
                    .append(StringDecoder.decode(
                        byteArrayOf(),
                        71
                    ))
                    .append(height)
            )
        }
    }

    interface AnimationListener {
        fun onAnimationStart(animation: Animator)
        fun onAnimationEnd(animation: Animator)
        fun update(value: Float)
    }

    /**
     * Checked before ImageView when choosing the overlay image, so a view implementing it uses
     * getDrawable2 even if it is also an ImageView.
     */
    interface DrawableProvider {
        fun getDrawable2(): Drawable
    }

    /**
     * Interpolates position and size linearly, matching startBounds at progress 0 and endBounds at
     * 1. For example, x from 20 to 120 at progress 0.25 gives 20 + 100 * 0.25 = 45, and width from
     * 40 to 120 at 0.5 gives 80, truncated to Int.
     */
    fun interpolateView(
        view: View,
        startBounds: Bounds,
        endBounds: Bounds,
        progress: Float,
    ) {
        view.x = startBounds.x + (endBounds.x - startBounds.x) * progress
        view.y = startBounds.y + (endBounds.y - startBounds.y) * progress
        val lp = view.layoutParams
        lp.width =
            (startBounds.width + (endBounds.width - startBounds.width) * progress).toInt()
        lp.height =
            (startBounds.height + (endBounds.height - startBounds.height) * progress).toInt()
        // Reassigning layoutParams is what applies the new width and height, because changing lp
        // alone does not request a new layout.
        view.layoutParams = lp
    }

    fun animateTransition(
        window: ViewGroup?,
        startView: View?,
        endView: View,
        count: Int,
        animationListener: AnimationListener,
    ) {
        if (count <= 0) {
            Log.w(
                StringCipher.decrypt(byteArrayOf(), 17),
                StringDecoder.decode(
                    byteArrayOf(),
                    1
                ) + count
            )
            return
        }

        for (i in 0..<count) {
            val isFirst = i == 0
            // Only the first copy reports to the listener; copies start 200 ms apart.
            val listenerForThisIteration = if (isFirst) animationListener else null
            val delayMillis = i * 200L

            // Because this check sits inside the loop, a null window or start view logs one
            // warning per copy and shows nothing.
            if (window == null || startView == null) {
                Log.w(
                    StringDecoder.decode(
                        byteArrayOf(),
                        214
                    ),
                    StringDecoder.decode(byteArrayOf(), 51) + window +
                            StringCipher.decrypt(byteArrayOf(), 175) + startView +
                            StringDecoder.decode(
                                byteArrayOf(),
                                28
                            ) + endView
                )
                continue
            }

            if (delayMillis < 0) {
                Log.w(
                    StringCipher.decrypt(byteArrayOf(), 111),
                    StringCipher.decrypt(byteArrayOf(), 107) + delayMillis
                )
                continue
            }

            val windowLocation = IntArray(2)
            val startLocation = IntArray(2)
            val endLocation = IntArray(2)

            window.getLocationInWindow(windowLocation)
            startView.getLocationInWindow(startLocation)
            endView.getLocationInWindow(endLocation)

            // Subtracting the parent's window location gives coordinates in the parent's space.
            // For example, a parent at (0, 100) and a start view at (20, 300) give x = 20, y =
            // 200.
            val startBounds = Bounds(
                startLocation[0] - windowLocation[0],
                startLocation[1] - windowLocation[1],
                startView.width,
                startView.height
            )
            val endBounds = Bounds(
                endLocation[0] - windowLocation[0],
                endLocation[1] - windowLocation[1],
                endView.width,
                endView.height
            )

            val overlayView = ImageView(window.context)
            // Picks the overlay image in order: provider drawable, then ImageView drawable, then
            // the start view's background.
            if (startView is DrawableProvider) {
                overlayView.setImageDrawable(startView.getDrawable2())
            } else if (startView is ImageView) {
                overlayView.setImageDrawable(startView.drawable)
            } else {
                overlayView.background = startView.background
            }
            overlayView.x = startBounds.x.toFloat()
            overlayView.y = startBounds.y.toFloat()
            window.addView(overlayView, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

            // If no Activity is found for the start view's context, this copy is not animated and
            // the loop moves on.
            val activity =
                DrawableLookup.findActivity(startView.context) ?: continue
            AnimatorDriver(activity) { progress ->
                interpolateView(
                    overlayView,
                    startBounds,
                    endBounds,
                    progress,
                )
                // Null for every copy after the first, so the listener sees a single progress
                // stream.
                listenerForThisIteration?.update(progress)
            }.startDelayed(
                delayMillis,
                800L,
                AccelerateDecelerateInterpolator(),
                0f,
                1f
            )
        }
    }
}
