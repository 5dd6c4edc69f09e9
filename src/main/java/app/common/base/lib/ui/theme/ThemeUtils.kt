/*
 * Resolves the link colour against the given context, so its theme and configuration apply.
 */
package app.common.base.lib.ui.theme

import android.content.Context
import androidx.core.content.ContextCompat
import net.qiandroiddk.rufctssonar.R

/** 主题颜色 */
object ThemeUtils {

    fun getLinkColor(context: Context): Int = ContextCompat.getColor(context, R.color.open_link_color)
}
