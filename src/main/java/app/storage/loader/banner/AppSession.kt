/*
 * A single instance is created lazily on first use of instance. Each Store.read() calls
 * SdkConfigManager.getInstance() again, so it returns the value current at that moment.
 */
package app.storage.loader.banner

import sdk.core.manager.SdkConfigManager

/** SDK 已有的配置：设置与广告配置（AdSdk 在配置失败时据此决定是否仍加载） */
class AppSession private constructor() {
    val settingsStore = Store { SdkConfigManager.getInstance().settings }
    val configStore = Store { SdkConfigManager.getInstance().adConfig }

    class Store(private val reader: () -> Any?) {
        fun read(): Any? = reader()
    }

    companion object {
        val instance by lazy { AppSession() }
    }
}
