package lib.base.util.ext

import android.content.Context

/** dp to whole pixels (the app's DensityUtil). */
fun Context.dp2px(dp: Float): Int = app.core.android.helpers.DensityUtil.dp2px(dp)
