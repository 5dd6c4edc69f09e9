/*
 * Converts dp to pixels using the display metrics of the application context from
 * AppComponentHolder.
 */
package app.animation.transition

import android.util.TypedValue
import app.base.di.AppComponentHolder

object DensityUtils {

    fun dpToPx(dp: Float): Float {
        val sAppComponent = AppComponentHolder.baseAppComponent
        // The result is not rounded; for example, 10dp at density 2.0 gives 20.0f.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, sAppComponent.context.resources.displayMetrics
        )
    }
}
