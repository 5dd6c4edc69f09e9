/*
 * Writes an info-level message to the LogFacade logger named by the tag.
 */
package app.core.scenes.util

import app.base.log.LogFacade

object KLog {
    @JvmStatic
    fun logInfo(tag: String, msg: String) = LogFacade.getLogger(tag).info(msg)
}
