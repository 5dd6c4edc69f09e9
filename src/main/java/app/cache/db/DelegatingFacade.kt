/*
 * Access is checked against the package list that NotificationManagerCompat reports as enabled
 * listeners.
 */
package app.cache.db

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.context.getAppContext

/**
 * 通知使用权：本应用是否已获授权，以及打开授权设置页
 */
object DelegatingFacade {

    fun isEnabled(): Boolean {
        val context = getAppContext()
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
    }

    fun open(context: Context) {
        // NEW_TASK lets the settings page start from a context that is not an activity, such as
        // the application context.
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
