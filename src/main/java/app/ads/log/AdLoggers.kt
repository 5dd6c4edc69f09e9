/*
 * Java-static access to the "ad" logger, looked up on every call.
 */
package app.ads.log

import app.base.log.LogFacade

object AdLoggers {
    @JvmStatic
    fun adLogger(): LogFacade.Logger = LogFacade.getLogger("ad")
}
