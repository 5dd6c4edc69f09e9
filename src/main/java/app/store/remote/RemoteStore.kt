/*
 * Hands out LogFacade loggers by name. @JvmStatic lets Java call open() without going through
 * INSTANCE.
 */
package app.store.remote

import app.base.log.LogFacade

/**
 * 按名字打开日志
 */
object RemoteStore {
    @JvmStatic
    fun open(name: String): LogFacade.Logger = LogFacade.getLogger(name)
}
