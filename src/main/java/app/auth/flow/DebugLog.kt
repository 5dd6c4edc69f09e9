/*
 * Sends tagged messages to one logger fetched once from LogFacade. Each method joins the tag and
 * message with a space and passes the result to info, warn, log or debug. i and w are short
 * aliases for logInfo and logWarning.
 */
package app.auth.flow

import app.base.log.LogFacade
import app.guard.strings.codec.impl.ByteStringDecoder

object DebugLog {

    private val logger = LogFacade.getLogger(ByteStringDecoder.decode(byteArrayOf(), 202))

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.warn("$tag $message")
    }

    fun i(tag: String, message: String) = logInfo(tag, message)

    fun w(tag: String, message: String) = logWarning(tag, message)

    fun log(tag: String, message: String) {
        logger.log("$tag $message")
    }

    fun debug(tag: String, message: String) {
        logger.debug("$tag $message")
    }
}
