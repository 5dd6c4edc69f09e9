package support.ui.unit.display

import android.content.Context

/**
 * dp 与像素的换算
 */
object DisplayUtils {
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
