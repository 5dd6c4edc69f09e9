/*
 * Sends a debug message to the LogFacade logger named by the tag.
 */
package com.ad.base.util

import app.base.log.LogFacade

object AppLogUtils {
    @JvmStatic
    fun d(tag: String, msg: String) = LogFacade.getLogger(tag).debug(msg)
}
