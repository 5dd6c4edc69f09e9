/*
 * Converts dp values to whole pixels using the application context's display density.
 */
package app.core.android.helpers

import app.base.di.AppComponentHolder

object DensityUtil {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    fun dp2px(dpValue: Float): Int {
        val scale: Float =
            AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density
        // Adding 0.5 before truncation rounds positive results to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun dpToPx(dpValue: Float): Int = dp2px(dpValue)
}
