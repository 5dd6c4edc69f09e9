/*
 * Each call returns the LogFacade logger named "popup" or "pool".
 */
package com.tz.gg.zz.log

import app.base.log.LogFacade

/**
 * 弹窗模块的日志
 */
object Loggers {
    @JvmStatic
    fun popup(): LogFacade.Logger = LogFacade.getLogger("popup")

    @JvmStatic
    fun pool(): LogFacade.Logger = LogFacade.getLogger("pool")
}
