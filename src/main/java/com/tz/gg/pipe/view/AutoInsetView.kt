/*
 * View whose height equals the system window's top inset. onApplyWindowInsets copies the four
 * system insets into systemInsets, and onMeasure reports the top value as the view's height. Once
 * a positive top has been stored, later insets are ignored, so the height stays fixed from then
 * on.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.base.log.LogFacade
import app.guard.runtime.exec.junk.JunkExecutor
import shared.support.debug.config.level.check.DrawableLookup
import codec.strings.StringDecoder

class AutoInsetView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    @JvmField
    val systemInsets: Rect = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets are captured only once. A first dispatch with top 0 leaves the field at 0, so a
        // later dispatch can still fill it.
        if (systemInsets.top > 0) return insets

        systemInsets.left = insets.getSystemWindowInsetLeft()
        systemInsets.top = insets.getSystemWindowInsetTop()
        systemInsets.right = insets.getSystemWindowInsetRight()
        systemInsets.bottom = insets.getSystemWindowInsetBottom()

        if (DrawableLookup.isLoggable(1)) {
            LogFacade.log(StringDecoder.decode(byteArrayOf(), 184) + systemInsets + StringDecoder.decode(byteArrayOf(), 84)
                    + hashCode() + StringDecoder.decode(byteArrayOf(), 255)
                    + insets.isConsumed)
        }

        // A new layout is requested only when the height would change: top 72 with a measured
        // height of 0 triggers a re-measure to 72.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(widthMeasureSpec)

        // Width comes from the parent's spec and height is always systemInsets.top, so the view is
        // 0 tall until insets arrive.
        setMeasuredDimension(width, systemInsets.top)
    }

    companion object {
        init {
            // Runs the decoder once when the class is initialized.
            JunkExecutor.decode(byteArrayOf(), 215)
        }
    }
}
