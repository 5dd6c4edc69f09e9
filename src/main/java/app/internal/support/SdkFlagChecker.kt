/*
 * Turns a remote string of '0' and '1' characters, chosen by the active channel, into a yes or no
 * for the device's SDK level. The SDK level picks an index, and '1' at that index means enabled.
 * With no session config, no matching channel or an index past the end of the string, the result
 * is true on all channels except the primary and secondary ones.
 */
package app.internal.support

import android.os.Build
import app.onlineconfig.SessionManager
import app.ads.settings.RemoteConfig

object SdkFlagChecker {

    @JvmStatic
    fun isFlagEnabledForSdk(): Boolean {
        val config = SessionManager.instance.getSession()?.appConfig
        val flagValue = when {
            RemoteConfig.isPrimaryChannel() -> config?.primaryChannelFlags()
            RemoteConfig.isSecondaryChannel() -> config?.secondaryChannelFlags()
            RemoteConfig.isTertiaryChannel() -> config?.tertiaryChannelFlags()
            RemoteConfig.isQuaternaryChannel() -> config?.quaternaryChannelFlags()
            else -> null
        }

        if (flagValue != null) {
            val chars = flagValue.toCharArray()
            val sdk = Build.VERSION.SDK_INT
            // One flag character per SDK level group; from 29 on, one per level.
            val index = when {
                // For example, SDK 26 gives index 2, SDK 29 gives index 4 and SDK 33 gives index
                // 8.
                sdk < 24 -> 0
                sdk <= 25 -> 1
                sdk <= 27 -> 2
                sdk == 28 -> 3
                else -> sdk - 25
            }
            // A flag string shorter than the index leaves newer SDK levels to the fallback below.
            if (index in chars.indices) {
                return chars[index] == '1'
            }
        }

        // Fallback to default behavior
        return !(RemoteConfig.isSecondaryChannel() || RemoteConfig.isPrimaryChannel())
    }
}
