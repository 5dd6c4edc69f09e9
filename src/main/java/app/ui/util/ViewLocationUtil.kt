/*
 * Computes a view's rectangle from its window location, wrapping it into the real display size and
 * moving it by offsets the caller passes in.
 */
package app.ui.util

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.core.text.codec.impl.StringDecoder
import guard.strings.TextDecoder

object ViewLocationUtil {
    fun getViewRect(view: View, screenOffsetX: Int, screenOffsetY: Int): Rect {
        val location: IntArray = IntArray(2)
        view.getLocationInWindow(location)
        val context = view.getContext()
        val systemService = context.getSystemService(TextDecoder.decode(byteArrayOf(), 60))
        val windowManager = systemService as WindowManager
        val displayMetrics = DisplayMetrics()
        // getRealMetrics reports the full display size, without subtracting system decorations.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val heightContext = view.getContext()
        // A second WindowManager is fetched here, and only its heightPixels is used.
        val heightService = heightContext.getSystemService(StringDecoder.decode(byteArrayOf(), 210))
        val heightWindowManager = heightService as WindowManager
        val heightMetrics = DisplayMetrics()
        heightWindowManager.getDefaultDisplay().getRealMetrics(heightMetrics)
        val screenHeight = heightMetrics.heightPixels
        // Wrap the window position into the screen bounds
        var left = location[0] % screenWidth
        var top = location[1] % screenHeight
        // Kotlin's % keeps the dividend's sign, so location -30 with width 1080 gives -30, which
        // becomes 1050 here.
        if (left < 0) {
            left += screenWidth
        }
        if (top < 0) {
            top += screenHeight
        }
        val rect = Rect()
        // Measured sizes are zero before the view is measured, which gives an empty rect.
        rect.set(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top)
        // Subtracting the offsets gives coordinates relative to (screenOffsetX, screenOffsetY):
        // left 100 with offset 40 becomes 60.
        rect.offset(-screenOffsetX, -screenOffsetY)
        return rect
    }
}
