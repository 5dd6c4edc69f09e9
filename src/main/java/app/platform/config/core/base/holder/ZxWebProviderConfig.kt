/*
 * Reads the screen height from ScreenUtils on every call; nothing is cached.
 */
package app.platform.config.core.base.holder

import app.common.base.lib.core.global.ScreenUtils

/**
 * 对话框可用的总高度：屏幕高度
 */
object ZxWebProviderConfig {
    fun getTotal(): Int = ScreenUtils.getScreenHeight()
}
