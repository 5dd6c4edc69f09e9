/*
 * Gives Java callers static d and i calls that forward straight to LogFacade.
 */
package app.framework.util.log

import app.base.log.LogFacade

object MyLog {
    @JvmStatic
    fun d(msg: String) = LogFacade.d(msg)

    @JvmStatic
    fun i(msg: String) = LogFacade.i(msg)
}
