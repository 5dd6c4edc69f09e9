package app.base.lib.common.util.ext

import android.content.Context
import net.qiandroiddk.rufctssonar.R

/** The background of a page whose state is healthy. */
object DrawableResolver {
    fun resolveBackground(context: Context): Int = R.drawable.cleanup_junk_health
}
