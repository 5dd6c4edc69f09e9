/*
 * A Reporter that writes every event and error at error level through a named LogFacade logger. An
 * event is written as decoded text, the name, more decoded text, the params map and a closing
 * bracket.
 */
package app.logging.report

import app.base.log.LogFacade
import app.kits.tab.router.Reporter
import app.strings.builder.impl.StringAppender
import app.strings.codec.impl.decoder.StringDecoder
import decoding.bytes.ByteStringDecoder

/**
 * 日志输出监听器
 */
internal class FileLogListener : Reporter {

    override fun logEvent(name: String, params: Map<String, String>) {
        val logger = getLogger()
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 113, builder, name)
        logger.logError(builder.append(StringDecoder.decode(byteArrayOf(), 220)).append(params).append(']').toString())
    }

    /**
     * Looks the logger up again on every call instead of caching it.
     */
    fun getLogger() = LogFacade.forName(ByteStringDecoder.decode(byteArrayOf(), 139))
    override fun logError(msg: String) {
        getLogger().logError(ByteStringDecoder.decode(byteArrayOf(), 108) + msg)
    }
}
