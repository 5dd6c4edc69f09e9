package app.ui.util

import android.content.Context
import app.core.reflect.call.impl.ResourceAccessor

object DensityUtil {
    fun dpToPx(context: Context, dp: Float): Int {
        val applicationContext: Context = context.applicationContext
        // Scale by scaledDensity and round to the nearest pixel
        return (dp * ResourceAccessor.getDisplayMetrics(byteArrayOf(), 93, applicationContext.getResources()).scaledDensity + 0.5f).toInt()
    }
}
