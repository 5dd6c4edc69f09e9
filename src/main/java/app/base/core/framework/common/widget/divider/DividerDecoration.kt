/*
 * A Drawable whose intrinsic height is the pixel value given at construction. It hands drawing,
 * alpha, color filter and opacity to an optional inner drawable.
 */
package app.base.core.framework.common.widget.divider

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A list divider of a fixed [height] in pixels that draws [drawable] over its bounds. */
class DividerDecoration(private val height: Int) : Drawable() {

    var drawable: Drawable? = null

    override fun draw(canvas: Canvas) {
        drawable?.let {
            // The inner drawable is resized to this drawable's bounds on every draw, so it follows
            // the bounds the list assigns.
            it.bounds = bounds
            it.draw(canvas)
        }
    }

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = drawable?.opacity ?: PixelFormat.TRANSPARENT
}
