/*
 * Java-static access to the "cst" logger, looked up on every call.
 */
package app.ads.log

import app.base.log.LogFacade

/**
 * 内嵌广告的日志
 */
object ULog {
    @JvmStatic
    fun cst(): LogFacade.Logger = LogFacade.getLogger("cst")
}
