/*
 * Provides the generic fallback for each SettingsLauncher action, using standard intent actions or
 * one fixed component rather than vendor screens. Each method reports an event to EventTracker
 * first. Apart from openSecuritySettings, each then calls startActivity inside a try block, and on
 * any exception it prints the stack trace, shows FallbackPrompt.showFailure and returns false.
 * Subclasses such as VendorSettingsLauncher call these methods when their own targets fail, so one
 * user action can report two events.
 */
package device.settings.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.core.feature.permission.tips.prompt.helper.fallback.FallbackPrompt
import app.util.text.codec.strings.StringDecoder
import protect.strings.StringDecryptor
import app.analytics.EventTracker

open class DefaultSettingsLauncher : SettingsLauncher {
    /**
     * This method has no generic route: it reports the event, shows the failure prompt and always
     * returns false.
     */
    override fun openSecuritySettings(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecoder.decode(byteArrayOf(), 50))
        FallbackPrompt.showFailure(context)
        return false
    }

    override fun openBatterySettings(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecoder.decode(byteArrayOf(), 64))
        return try {
            val intent = Intent()
            // SDK_INT above 28 means API 29 or later. Each range gets its action string from a
            // separate decode call.
            if (Build.VERSION.SDK_INT > 28) {
                intent.action = StringDecoder.decode(byteArrayOf(), 30)
            } else {
                intent.action = StringDecoder.decode(byteArrayOf(), 104)
            }
            // NEW_TASK lets startActivity succeed when the context is an Application or Service
            // rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            FallbackPrompt.showFailure(context)
            false
        }
    }

    override fun openNotificationSettings(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecryptor.decode(byteArrayOf(), 2))
        return try {
            val intent = Intent(StringDecryptor.decode(byteArrayOf(), 63))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            FallbackPrompt.showFailure(context)
            false
        }
    }

    override fun openPowerSettings(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecoder.decode(byteArrayOf(), 75))
        return try {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 189))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            FallbackPrompt.showFailure(context)
            false
        }
    }

    override fun openGallerySettings(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecryptor.decode(byteArrayOf(), 82))
        return try {
            // The external images collection URI is set as the intent data, so only an activity
            // handling that action on that URI can match. If none does, ActivityNotFoundException
            // reaches the catch.
            val intent = Intent(StringDecryptor.decode(byteArrayOf(), 219), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            FallbackPrompt.showFailure(context)
            false
        }
    }

    override fun openComponentSettings(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecryptor.decode(byteArrayOf(), 165))
        return try {
            val intent = Intent()
            // Unlike the other methods here, this one targets an explicit package and class, so it
            // reaches the failure prompt on any device lacking that component.
            val comp = ComponentName(
                StringDecryptor.decode(byteArrayOf(), 243),
                StringDecryptor.decode(byteArrayOf(), 211)
            )
            intent.component = comp
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            FallbackPrompt.showFailure(context)
            false
        }
    }

    override fun openAppDetails(context: Context): Boolean {
        EventTracker.onEvent(context, StringDecoder.decode(byteArrayOf(), 32))
        return try {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 181))
            // No data or package is set, so the screen that opens depends only on the action
            // string.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            FallbackPrompt.showFailure(context)
            false
        }
    }
}
