/*
 * A LogHelper object that overrides only getTag, inheriting all other behaviour.
 */
package app.ad.api.loader.base

import app.log.LogHelper

/**
 * 广告加载的日志 tag
 */
object AdLogger : LogHelper() {
    override fun getTag(): String = "AdLogger"
}
