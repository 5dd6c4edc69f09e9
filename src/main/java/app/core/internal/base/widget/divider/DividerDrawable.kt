/*
 * One-pixel solid divider that fills its bounds with a Paint colour; orientation decides which
 * intrinsic dimension is 1.
 */
package app.core.internal.base.widget.divider

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：1px 的纯色线，按方向给出宽或高
 */
class DividerDrawable(private val orientation: Int) : Drawable() {

    private val paint = Paint()

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            // invalidateSelf asks the host to redraw, so the new colour shows without further
            // calls.
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    /**
     * For a vertical list the divider is a row, 1 px high; -1 means no intrinsic size, so its
     * width stretches to the bounds it is given.
     */
    override fun getIntrinsicHeight() = if (orientation == RecyclerView.VERTICAL) 1 else -1

    override fun getIntrinsicWidth() = if (orientation == RecyclerView.VERTICAL) -1 else 1

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.OPAQUE
}
