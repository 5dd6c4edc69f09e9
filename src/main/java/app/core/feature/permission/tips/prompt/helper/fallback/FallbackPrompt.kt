/*
 * Shows a toast with the settings-open-failure string, resolved through the given context.
 */
package app.core.feature.permission.tips.prompt.helper.fallback

import android.content.Context
import app.toast.showToast
import net.qiandroiddk.rufctssonar.R

/**
 * 无法打开系统设置页时的提示
 */
object FallbackPrompt {
    fun showFailure(context: Context) {
        showToast(context.getString(R.string.settings_open_failure))
    }
}
