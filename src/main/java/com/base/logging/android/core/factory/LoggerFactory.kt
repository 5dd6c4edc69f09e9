/*
 * Hands out the log facade's logger for a tag, also as a static method for Java callers.
 */
package com.base.logging.android.core.factory

import app.base.log.LogFacade

object LoggerFactory {
    @JvmStatic
    fun getLogger(tag: String): LogFacade.Logger = LogFacade.getLogger(tag)
}
