/*
 * Sends messages to a single LogFacade logger created when the object initializes, joining prefix
 * and message with one space.
 */
package app.core.android.helpers

import app.base.log.LogFacade
import app.util.text.codec.strings.StringDecoder

object ToolStore {
    val logger: LogFacade.Logger = LogFacade.of(StringDecoder.decode(byteArrayOf(), 248))

    fun log(prefix: String, message: String) {
        logger.log("$prefix $message")
    }

    /**
     * Alias of log with identical output.
     */
    fun record(prefix: String, message: String) = log(prefix, message)
}
