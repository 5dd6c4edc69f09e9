/*
 * Converts an int dp value to pixels through DensityUtil.dp2px, which takes a float.
 */
package app.core.util

import android.content.Context

fun dpToPx(context: Context, dp: Int): Int = app.core.android.helpers.DensityUtil.dp2px(dp.toFloat())
