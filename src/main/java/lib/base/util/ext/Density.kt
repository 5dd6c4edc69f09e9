package lib.base.util.ext

import android.content.Context

/** dp to whole pixels at this context's density. */
fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
