/*
 * Writes a message through LogFacade's log call on the logger named by the tag.
 */
package app.core.scenes.log

import app.base.log.LogFacade

object ScenesLog {
    @JvmStatic
    fun log(tag: String, msg: String) = LogFacade.getLogger(tag).log(msg)
}
