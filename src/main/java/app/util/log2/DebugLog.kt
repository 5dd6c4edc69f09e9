/*
 * Prefixes each message with the given tag and a space before passing it to one shared logger.
 */
package app.util.log2

import app.base.log.LogFacade
import com.guard.strings.codec.core.StringDecoder

internal object DebugLog {

    private val logger = LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 128))

    fun log(TAG: String, message: String) {
        logger.log("$TAG $message")
    }

    fun d(TAG: String, message: String) {
        logger.debug("$TAG $message")
    }
}
