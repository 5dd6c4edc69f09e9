package base.common.util.ext

import android.content.Context
import app.util.DensityUtils

/** dp to pixels, as the game pages' listeners call it (the app's DensityUtils). */
fun Context.dp(dp: Int): Int = DensityUtils.dpToPx(this, dp)
