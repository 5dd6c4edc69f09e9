/*
 * Converts by passing dp, as a Float, to DensityUtil.dp2px.
 */
package app.util

import android.content.Context

/**
 * dp 换算成像素
 */
object DensityUtils {
    fun dpToPx(context: Context, dp: Int): Int = app.core.android.helpers.DensityUtil.dp2px(dp.toFloat())
}
