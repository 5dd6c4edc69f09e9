/*
 * FEED is one shared LogTag, exposed to Java as a static field.
 */
package app.client.base.common.config

import app.log.LogHelper
import app.log.LogTag

/**
 * 信息流页面的日志 tag
 */
object Tabs {
    @JvmField
    val FEED: LogHelper = LogTag("FEED")
}
