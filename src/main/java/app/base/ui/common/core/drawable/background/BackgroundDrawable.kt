/*
 * Centres or aligns the wrapped drawable inside the bounds at full width. Alpha and colour filter
 * are forwarded to it, and its opacity is reported as this drawable's own.
 */
package app.base.ui.common.core.drawable.background

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity

/** Draws [drawable] at its own height, placed in the bounds by [gravity]. */
class BackgroundDrawable(val drawable: Drawable) : Drawable() {
    var gravity: Int = Gravity.FILL
    private val rect = Rect()

    override fun draw(canvas: Canvas) {
        // A non-positive intrinsic height, such as a plain colour's -1, falls back to the bounds
        // height.
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: bounds.height()
        // With the default FILL the rect covers the whole bounds; the height matters only for a
        // vertical gravity such as TOP or BOTTOM. Example: bounds 400x300, height 100 and BOTTOM
        // give y 200 to 300.
        Gravity.apply(gravity, bounds.width(), height, bounds, rect)
        drawable.bounds = rect
        drawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = drawable.opacity
}
