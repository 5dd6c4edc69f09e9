/*
 * Picks a placeholder ad fragment from the current session's default config. createFragment
 * returns null and logs an error when there is no session or default config, when the config
 * reports no items, or when the random pick is null. Otherwise it wraps the chosen ClientInfo
 * through createItem. bind clears the launcher's flag and enables it.
 */
package app.flow.ads.placeholder

import androidx.fragment.app.Fragment
import app.onlineconfig.SessionManager as AppSession
import app.ads.settings.ClientInfo
import app.ads.settings.RemoteConfig
import app.timer.callback.Callback2 as FlowCallback
import app.proxy.flow.rule.FragmentBinder
import app.proxy.flow.rule.RuleRouter
import app.text.constants.ActivityLauncher
import app.crash.AppLogger

class FlowNavigator(_dt: RuleRouter.FlowSpec) : FragmentBinder {
    override fun bind(proxy: ActivityLauncher) {
        proxy.hasFlag = false
        proxy.enabled = true
    }

    /**
     * Single point that turns a ClientInfo into the placeholder fragment; createFragment routes
     * its random pick through here.
     */
    fun createItem(dataItem: ClientInfo): BaseAdPlaceholderFragment {
        return BaseAdPlaceholderFragment.newInstance(dataItem)
    }

    override fun createFragment(context: RemoteConfig.ConfigItem, visionCallback: FlowCallback): Fragment? {
        // The safe calls produce null whether the session itself or its default config is missing,
        // and both cases take the same branch below.
        val dataHolder = AppSession.instance.session?.defaultConfig

        if (dataHolder == null) {
            val bytes = byteArrayOf()
            for (i in 15 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 2).toByte()
            AppLogger.logger().error(String(bytes, Charsets.UTF_8))
            return null
        }

        // This check must stay ahead of the items!! dereference below, which throws if items is
        // null.
        if (!dataHolder.hasItems) {
            val bytes = byteArrayOf()
            for (i in 21 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 133).toByte()
            AppLogger.logger().error(String(bytes, Charsets.UTF_8))
            return null
        }

        // Kotlin's random() picks one element uniformly and throws on an empty collection; because
        // elements may be null, a null pick is handled separately.
        val dataItem = dataHolder.items!!.random()
        if (dataItem == null) {
            val bytes = byteArrayOf()
            for (i in 16 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 92).toByte()
            AppLogger.logger().error(String(bytes, Charsets.UTF_8))
            return null
        }

        return createItem(dataItem)
    }
}
