/*
 * Opens specific settings screens by explicit package and class name, overriding five of the
 * default launcher's actions and inheriting openPowerSettings and openAppDetails unchanged. Each
 * override first reports an event to EventTracker, then builds an Intent aimed at a fixed
 * ComponentName and starts it. When startActivity throws, for example ActivityNotFoundException
 * because that component is absent on the device, the method prints the stack trace and calls the
 * matching base method. The base method tries a generic route or shows FallbackPrompt.
 * getSdkVersion drives the version check in openGallerySettings.
 */
package app.permission.autostart

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import app.log3.AppLog
import device.settings.launcher.DefaultSettingsLauncher
import app.util.text.codec.strings.StringDecoder
import protect.strings.StringDecryptor
import app.analytics.EventTracker

class VendorSettingsLauncher : DefaultSettingsLauncher() {

    /**
     * After a failure this override returns false whatever the base call does. The base version
     * reports its own event and shows FallbackPrompt.showFailure.
     */
    override fun openSecuritySettings(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecoder.decode(byteArrayOf(), 61))
        return try {
            val intent = Intent().apply {
                component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 10),
                    StringDecryptor.decode(byteArrayOf(), 105)
                )
                // SINGLE_TOP reuses the target if it is already on top. Without NEW_TASK the
                // activity joins the caller's task, so the context passed in is expected to be an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openSecuritySettings(context)
            false
        }
    }

    override fun openBatterySettings(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecryptor.decode(byteArrayOf(), 219))
        return try {
            val intent = Intent().apply {
                component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 43),
                    StringDecoder.decode(byteArrayOf(), 55)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The base result becomes this method's result, so true here can also mean the generic
            // battery intent started.
            super.openBatterySettings(context)
        }
    }

    override fun openNotificationSettings(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecryptor.decode(byteArrayOf(), 171))
        return try {
            val intent = Intent().apply {
                component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 90),
                    StringDecryptor.decode(byteArrayOf(), 130)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openNotificationSettings(context)
        }
    }

    override fun openGallerySettings(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecryptor.decode(byteArrayOf(), 206))
        return try {
            // Picks one of two component targets by API level. From 29 up, one pair is used with
            // NEW_DOCUMENT so the screen opens as its own entry in recents. Below 29, the other
            // pair is started in a new task.
            if (getSdkVersion() >= 29) {
                val intent = Intent().apply {
                    component = ComponentName(
                        StringDecryptor.decode(byteArrayOf(), 199),
                        StringDecryptor.decode(byteArrayOf(), 156)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                }
                context.startActivity(intent)
            } else {
                val intent = Intent().apply {
                    component = ComponentName(
                        StringDecoder.decode(byteArrayOf(), 197),
                        StringDecryptor.decode(byteArrayOf(), 38)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Both branches share this catch, so a failure on either API path falls back to the
            // base gallery intent.
            super.openGallerySettings(context)
        }
    }

    override fun openComponentSettings(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecryptor.decode(byteArrayOf(), 89))
        return try {
            val intent = Intent().apply {
                component = ComponentName(
                    StringDecryptor.decode(byteArrayOf(), 248),
                    StringDecryptor.decode(byteArrayOf(), 249)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openComponentSettings(context)
        }
    }

    /**
     * Reads the platform API level and logs it through AppLog.debug before returning. The also
     * block runs after either branch, so the logged value is the returned one. A 0 from the catch
     * would send openGallerySettings down its below-29 branch.
     */
    fun getSdkVersion(): Int {
        return try {
            Build.VERSION.SDK_INT
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0
        }.also { version ->
            AppLog.debug(
                StringDecoder.decode(byteArrayOf(), 200),
                StringDecryptor.decode(byteArrayOf(), 185) + version
            )
        }
    }
}
