/*
 * Sends messages to one shared logger built once at load; the two-string overloads join both
 * strings with one space, and logKeyValue uses log while both d forms use debug.
 */
package app.log2

import app.base.log.LogFacade
import app.strings.decoder.StringDecoder

object LogHelper {
    @JvmField
    val logger = LogFacade.createLogger(
        StringDecoder.decode(byteArrayOf(), 46)
    )

    @JvmStatic
    fun logKeyValue(str1: String, str2: String) {
        logger.log("$str1 $str2")
    }

    @JvmStatic
    fun d(str1: String, str2: String) {
        logger.debug("$str1 $str2")
    }

    @JvmStatic
    fun d(message: String) {
        logger.debug(message)
    }
}
