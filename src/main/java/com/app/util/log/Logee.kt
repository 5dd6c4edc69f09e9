/*
 * Forwards a debug message to the LogFacade logger named by the tag.
 */
package com.app.util.log

import app.base.log.LogFacade

object Logee {
    @JvmStatic
    fun d(tag: String, msg: String) = LogFacade.getLogger(tag).debug(msg)
}
