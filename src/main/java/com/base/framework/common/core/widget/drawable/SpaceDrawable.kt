/*
 * A drawable that draws nothing but reports the given size as both its intrinsic width and height.
 * Code that sizes by intrinsic dimensions therefore reserves that many pixels, for example an 8 px
 * gap for 8.
 */
package com.base.framework.common.core.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** An empty divider of the given size in pixels. */
class SpaceDrawable(private val space: Int) : Drawable() {
    override fun getIntrinsicWidth(): Int = space
    override fun getIntrinsicHeight(): Int = space
    override fun draw(canvas: Canvas) {}
    /**
     * Alpha and color filters have no effect because nothing is drawn.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    /**
     * Reported as transparent, so nothing behind it counts as covered.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
