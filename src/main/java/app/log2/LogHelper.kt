package app.log2

import app.logging.LogFacade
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
}
