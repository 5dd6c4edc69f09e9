/*
 * Exposes named LogTag loggers to Java as static fields, plus its own tag through the tagName
 * getter.
 */
package ad.loader.banner

import app.log.LogHelper
import app.log.LogTag

/**
 * 广告加载日志的 tag
 */
object LogLevel : LogHelper() {

    @JvmField
    val DEBUG: LogHelper = LogTag("DEBUG")

    /**
     * An alias: D and DEBUG are one instance, not two tags.
     */
    @JvmField
    val D: LogHelper = DEBUG

    @JvmField
    val INFO: LogHelper = LogTag("INFO")

    @JvmField
    val AD: LogHelper = LogTag("AD")

    @JvmField
    val DEFAULT: LogHelper = LogTag("DEFAULT")

    @JvmField
    val DownloadHost: LogHelper = LogTag("DownloadHost")

    @get:JvmName("tagName")
    val tag: String
        get() = getTag()

    override fun getTag(): String = "LogLevel"
}
