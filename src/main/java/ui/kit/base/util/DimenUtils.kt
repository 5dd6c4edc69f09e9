/*
 * Takes whole dp only; rounding and density both come from DensityUtils.dpToPx.
 */
package ui.kit.base.util

import android.content.Context
import app.util.DensityUtils

/**
 * dp 换算成像素（同 [DensityUtils.dpToPx]）
 */
object DimenUtils {
    fun dp2px(context: Context, dp: Int): Int = DensityUtils.dpToPx(context, dp)
}
