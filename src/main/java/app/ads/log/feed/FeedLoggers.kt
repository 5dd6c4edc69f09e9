/*
 * Same "feed" name as FeedLogger, so both ask LogFacade for one logger name.
 */
package app.ads.log.feed

import app.base.log.LogFacade

object FeedLoggers {
    @JvmStatic
    fun feedLogger(): LogFacade.Logger = LogFacade.getLogger("feed")
}
