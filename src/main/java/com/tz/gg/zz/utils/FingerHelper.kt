/*
 * Overlays a Lottie finger animation on an anchor view inside a container. showAt converts both
 * positions to container-relative offsets, builds a new animation, and adds it there. It also
 * remembers the newest view so that view can be cancelled.
 */
package com.tz.gg.zz.utils

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView

/**
 * 根据指定控件的坐标位置展示Finger
 */
class FingerHelper(
    var imageFolder: String,
    var animationName: String,
    var loop: Boolean,
    val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {
    /**
     * Registering in init means the owner's lifecycle keeps a reference to this helper.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Holds only the view from the latest showAt call; each call replaces it.
     */
    var animationView: LottieAnimationView? = null

    /**
     * Cancels the latest view only; views from earlier calls keep their animations.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.cancelAnimation()
    }

    /**
     * A null or detached view is a no-op.
     */
    fun removeFromParent(view: View?) {
        if (view == null) {
            return
        }
        val parent = view.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    fun showAt(
        container: ViewGroup,
        anchorView: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        imageSize: Float = 60f
    ): View {
        // Both views use window coordinates, so subtracting them gives the anchor's offset within
        // the container.
        val containerLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        anchorView.getLocationInWindow(anchorLocation)

        val context = container.context
        animationView = LottieAnimationView(context).apply {
            imageAssetsFolder = imageFolder
            setAnimation(animationName)
            if (loop) {
                repeatCount = ValueAnimator.INFINITE
            }
            playAnimation()
        }

        container.apply {
            // Converts dp to px with rounding, using the system metrics: 60 dp at density 2.75 is
            // 165.5, which becomes 165 px.
            var width: Int = (imageSize * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            var height: Int = (imageSize * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val x = anchorLocation[0] - containerLocation[0]
            val y = anchorLocation[1] - containerLocation[1]
            animationView!!.apply {
                // The left edge sits at the anchor's horizontal middle (for example, anchor at 100
                // with width 200 gives 200), so it is not centered.
                this.x = (x + anchorView.width / 2 + offsetX).toFloat()
                // The view is centered vertically: an anchor 100 tall with a 165 px image gives
                // (100-165)/2 = -32 with truncation.
                this.y = (y + (anchorView.height - height) / 2 + offsetY).toFloat()

                val lp = ViewGroup.LayoutParams(width, height)
                // LottieAnimationView has no addView, so this call adds to the outer container.
                addView(animationView, lp)
            }
        }
        return animationView!!
    }
}
