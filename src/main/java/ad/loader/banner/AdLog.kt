/*
 * A LogHelper object that changes nothing but the tag it reports.
 */
package ad.loader.banner

import app.log.LogHelper

/**
 * 广告管理的日志 tag
 */
object AdLog : LogHelper() {
    override fun getTag(): String = "AdLog"
}
