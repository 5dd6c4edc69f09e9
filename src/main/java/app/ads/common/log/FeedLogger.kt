/*
 * Calls LogFacade.getLogger("feed") anew on every call rather than keeping the logger.
 */
package app.ads.common.log

import app.base.log.LogFacade

object FeedLogger {
    @JvmStatic
    fun getInstance(): LogFacade.Logger = LogFacade.getLogger("feed")
}
