package app.util

import android.content.Context

/**
 * dp 换算成像素
 */
object DensityUtils {
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
