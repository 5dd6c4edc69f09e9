/*
 * Routes tagged messages to one shared LogFacade at info, error or debug level, joining the tag
 * and message with one space. For example, tag "Net" and message "ok" log "Net ok". The i method
 * forwards to logInfo, and both get and logger return that same facade.
 */
package app.crash

import app.base.log.LogFactory

object AppLogger {
    val logger: LogFactory.LogFacade =
        LogFactory.getLogger(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 187))

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.error("$tag $message")
    }

    val instance: AppLogger
        get() = this

    fun i(tag: String, message: String) = logInfo(tag, message)

    fun d(tag: String, message: String) {
        logger.debug("$tag $message")
    }

    fun get(): LogFactory.LogFacade = logger

    fun logger(): LogFactory.LogFacade = logger

    class Tagged(tag: String) : LogFactory.LogFacade(tag)

    fun forTag(tag: String): Tagged = Tagged(tag)
}
