package app.auth.flow

import app.common.log.core.api.facade.LogFacade
import app.guard.strings.codec.impl.ByteStringDecoder

object DebugLog {

    private val logger = LogFacade.getLogger(ByteStringDecoder.decode(byteArrayOf(), 202))

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.warn("$tag $message")
    }
}
