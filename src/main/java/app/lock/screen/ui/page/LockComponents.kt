/*
 * logger asks LogFacade for the "lock" logger on every call.
 */
package app.lock.screen.ui.page

import app.base.log.LogFacade

/**
 * 锁屏页的日志
 */
object LockComponents {
    @JvmStatic
    fun logger(): LogFacade.Logger = LogFacade.getLogger("lock")
}
