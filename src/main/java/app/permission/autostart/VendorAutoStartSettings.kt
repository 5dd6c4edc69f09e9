/*
 * Opens vendor-specific settings screens by launching explicit activity components, overriding
 * each handler inherited from DefaultSettingsLauncher. Each method checks the context, builds an
 * Intent whose component comes from decoded strings, and starts it. A thrown exception, such as
 * ActivityNotFoundException when the component is absent on the device, passes control to the next
 * step. Four methods try a second component before the inherited handler, while
 * openBatterySettings and openAppDetails go straight to it. The methods share no state, so they
 * can be called in any order.
 */
package app.permission.autostart

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import device.settings.launcher.DefaultSettingsLauncher
import app.util.crypto.text.decode.ByteStringDecoder
import core.support.util.Preconditions
import lib.text.StringDecoder

/**
 * Each override returns true only when one of its own startActivity calls returns without
 * throwing; otherwise the result comes from the superclass, except in openSecuritySettings.
 */
class VendorAutoStartSettings : DefaultSettingsLauncher() {

    override fun openSecuritySettings(context: Context): Boolean {
        // The context check runs before the try block, so anything it throws reaches the caller
        // instead of the fallbacks.
        Preconditions.check(context, ByteStringDecoder.decode(byteArrayOf(), 40))
        return try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    StringDecoder.decode(byteArrayOf(), 69),
                    StringDecoder.decode(byteArrayOf(), 58)
                )
            )
            // With only FLAG_ACTIVITY_SINGLE_TOP, starting from a context that is not an Activity
            // throws, so such callers pass through the second attempt to the inherited handler.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Second component, started with the same flag after the first launch throws.
            try {
                val intent = Intent()
                intent.setComponent(
                    ComponentName(
                        StringDecoder.decode(byteArrayOf(), 28),
                        ByteStringDecoder.decode(byteArrayOf(), 25)
                    )
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // The default handler is still tried, but this case is always reported as failed.
                super.openSecuritySettings(context)
                false
            }
        }
    }

    override fun openBatterySettings(context: Context): Boolean {
        Preconditions.check(context, ByteStringDecoder.decode(byteArrayOf(), 78))
        return try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    StringDecoder.decode(byteArrayOf(), 159),
                    ByteStringDecoder.decode(byteArrayOf(), 99)
                )
            )
            // FLAG_ACTIVITY_NEW_TASK lets this screen start from a non-Activity context such as
            // the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // With a single fallback, the inherited handler's Boolean becomes this method's
            // result.
            super.openBatterySettings(context)
        }
    }

    override fun openPowerSettings(context: Context): Boolean {
        Preconditions.check(context, ByteStringDecoder.decode(byteArrayOf(), 92))
        return try {
            val i = Intent()
            i.setComponent(
                ComponentName(
                    ByteStringDecoder.decode(byteArrayOf(), 37),
                    ByteStringDecoder.decode(byteArrayOf(), 174)
                )
            )
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Second component, still with FLAG_ACTIVITY_NEW_TASK, reached when the first
            // startActivity throws.
            try {
                val i = Intent()
                i.setComponent(
                    ComponentName(
                        ByteStringDecoder.decode(byteArrayOf(), 229),
                        StringDecoder.decode(byteArrayOf(), 203)
                    )
                )
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(i)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // If both components fail, the inherited handler decides the returned value.
                super.openPowerSettings(context)
            }
        }
    }

    override fun openGallerySettings(context: Context): Boolean {
        // The check here uses the same decode call and arguments as the first component's package
        // name.
        Preconditions.check(context, StringDecoder.decode(byteArrayOf(), 188))
        return try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    StringDecoder.decode(byteArrayOf(), 188),
                    StringDecoder.decode(byteArrayOf(), 216)
                )
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // FLAG_ACTIVITY_NEW_DOCUMENT asks the system to open the activity as a new document in
            // the recents list, combined here with FLAG_ACTIVITY_SINGLE_TOP.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback component keeps both flags of the first attempt.
            try {
                val intent = Intent()
                intent.setComponent(
                    ComponentName(
                        StringDecoder.decode(byteArrayOf(), 41),
                        ByteStringDecoder.decode(byteArrayOf(), 82)
                    )
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                super.openGallerySettings(context)
            }
        }
    }

    override fun openComponentSettings(context: Context): Boolean {
        Preconditions.check(context, ByteStringDecoder.decode(byteArrayOf(), 238))
        return try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    ByteStringDecoder.decode(byteArrayOf(), 124),
                    StringDecoder.decode(byteArrayOf(), 196)
                )
            )
            // Only FLAG_ACTIVITY_SINGLE_TOP is set, so a non-Activity context makes this launch
            // throw and moves on to the second component.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Second component, tried once the first start throws.
            try {
                val intent = Intent()
                intent.setComponent(
                    ComponentName(
                        ByteStringDecoder.decode(byteArrayOf(), 168),
                        ByteStringDecoder.decode(byteArrayOf(), 11)
                    )
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // When both components fail, the inherited handler's result is returned.
                super.openComponentSettings(context)
            }
        }
    }

    /**
     * Only one component is tried here before the inherited handler.
     */
    override fun openAppDetails(context: Context): Boolean {
        Preconditions.check(context, ByteStringDecoder.decode(byteArrayOf(), 47))
        return try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    StringDecoder.decode(byteArrayOf(), 143),
                    StringDecoder.decode(byteArrayOf(), 225)
                )
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure of the only component goes directly to the inherited handler, whose
            // Boolean is returned.
            super.openAppDetails(context)
        }
    }
}
