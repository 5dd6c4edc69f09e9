/*
 * Declares the seven screens a launcher can open. Each method takes the Context to start from and
 * returns whether an activity was started.
 */
package device.settings.launcher

import android.content.Context

/**
 * Interface for launching various Android system settings.
 */
interface SettingsLauncher {
    fun openSecuritySettings(context: Context): Boolean
    fun openBatterySettings(context: Context): Boolean
    fun openNotificationSettings(context: Context): Boolean
    fun openPowerSettings(context: Context): Boolean
    fun openGallerySettings(context: Context): Boolean
    fun openComponentSettings(context: Context): Boolean
    fun openAppDetails(context: Context): Boolean
}
