/*
 * Holds one lazily created SDK object whose init starts the config manager at most once, plus a
 * listener that reacts to config results. When a result arrives, the listener logs the type and
 * code. For the first two config types, it then launches a loader on the main dispatcher if the
 * fetch succeeded or nothing is stored yet.
 */
package app.sdk

import android.app.Application
import ad.config.AdConfigLoader
import ad.config.AdSettingsLoader
import app.storage.loader.banner.AppSession
import ad.loader.banner.LogLevel.DownloadHost
import app.log.logMessage
import app.network.LaunchBlock
import app.storage.util.DefaultTagProvider
import base.kinetic.config.ConfigEvents
import base.kinetic.config.ConfigManager
import base.text.TextDecoder
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.codec.StringDecoder

class AdSdk private constructor() {

    private val initialized = AtomicBoolean(false)

    fun init(app: Application) {
        // compareAndSet lets only the first caller, even across threads, run
        // ConfigManager.initialize; any later call returns without effect.
        if (initialized.compareAndSet(false, true)) {
            ConfigManager.initialize(app)
        }
    }

    companion object {
        /**
         * Built on first access; lazy's default synchronized mode ensures a single instance.
         */
        val instance: AdSdk by lazy { AdSdk() }

        /**
         * Exposes this accessor to Java callers under the name sdk.
         */
        @JvmName("sdk")
        fun getInstance(): AdSdk = instance

        init {
            // Decoded once when the class loads; the result is not kept.
            TextDecoder.decode(byteArrayOf(), 254)
        }
    }

    inner class ConfigListener : ConfigEvents.Listener {
        override fun onConfigResult(c: CFGTYPE?, s: CFGCODE?) {
            DefaultTagProvider.logMessage(TextDecoder.decode(byteArrayOf(), 135), buildString {
                append(StringDecoder.decode(byteArrayOf(), 18))
                append(c)
                append(TextDecoder.decode(byteArrayOf(), 131))
                append(s)
            })
            // Config types are matched by ordinal.
            when (c?.ordinal) {
                // Ordinal 0 runs the settings loader on success, or on failure only when
                // settingsStore holds nothing, so a stored copy survives a failed fetch.
                0 -> {
                    val ok = s == CFGCODE.SUCCESS
                    DownloadHost.logMessage(StringDecoder.decode(byteArrayOf(), 163), TextDecoder.decode(byteArrayOf(), 97) + ok)
                    if (ok || AppSession.instance.settingsStore.read() == null) {
                        GlobalScope.launch(Dispatchers.Main, block = LaunchBlock(AdSettingsLoader(null), null))
                    }
                }
                // Ordinal 1 follows the same rule with configStore and AdConfigLoader.
                1 -> {
                    val ok = s == CFGCODE.SUCCESS
                    DownloadHost.logMessage(StringDecoder.decode(byteArrayOf(), 220), StringDecoder.decode(byteArrayOf(), 104) + ok)
                    if (ok || AppSession.instance.configStore.read() == null) {
                        GlobalScope.launch(Dispatchers.Main, block = LaunchBlock(AdConfigLoader(null), null))
                    }
                }
                else -> {}
            }
        }
    }
}
