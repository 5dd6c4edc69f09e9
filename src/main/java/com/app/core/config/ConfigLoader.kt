/*
 * Exposes the shared XmlConfigLoader by reading AssetStreamProvider's lazy holder on each access.
 */
package com.app.core.config

import app.config.xml.XmlConfigLoader
import app.crash.AssetStreamProvider

/**
 * 本地配置（assets 中的 xml 配置）的加载入口
 */
object ConfigLoader {
    val repository: XmlConfigLoader
        get() = AssetStreamProvider.lazyInstance.value
}
