/*
 * Wraps a single LogFacade logger. Each level method joins the tag and message with one space
 * before logging.
 */
package app.log3

import app.base.log.LogFacade

object AppLog {
    private val logger = LogFacade.getLogger(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 80))
    fun debug(tag: String, msg: String) { logger.debug("$tag $msg") }
    fun info(tag: String, msg: String) { logger.info("$tag $msg") }
    fun error(tag: String, msg: String) { logger.error("$tag $msg") }
}
