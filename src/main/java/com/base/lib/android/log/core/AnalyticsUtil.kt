/*
 * Writes one message through the log facade's logger for the given tag.
 */
package com.base.lib.android.log.core

import app.base.log.LogFacade

object AnalyticsUtil {
    @JvmStatic
    fun log(tag: String, msg: String) = LogFacade.getLogger(tag).log(msg)
}
