/*
 * Sends text to one shared logger as scope, a space, then message; for example, "net" and "ok"
 * give "net ok".
 */
package app.util.log

import app.base.log.LogFacade
import strings.codec.StringDecoder

object LogHelper {
    private val logger = LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 209))

    fun log(scope: String, message: String) {
        logger.log("${scope} ${message}")
    }
}
