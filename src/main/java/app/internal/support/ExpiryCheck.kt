/*
 * An RxJava function that reports whether a millisecond timestamp lies more than timeoutSeconds
 * from the current clock, logging both values on each call.
 */
package app.internal.support

import app.strings.codec.xor.impl.StringCipher
import logging.LoggerProvider
import io.reactivex.rxjava3.functions.Function
import text.decode.StringDecoder
import kotlin.math.abs

class ExpiryCheck(val timeoutSeconds: Long) :
    Function<Long, Boolean> {
    override fun apply(timestamp: Long): Boolean {
        val now = System.currentTimeMillis()
        // abs makes future timestamps count too, and integer division truncates, so 2,999 ms gives
        // 2.
        val diff = abs(now - timestamp) / 1000L
        val logger = LoggerProvider.logger()
        // Each byte is XOR-chained with the one before it; undo from the end.
        val bytes = byteArrayOf()
        for (i in 9 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (53 xor bytes[0].toInt()).toByte()
        logger.log(
            String(bytes, Charsets.UTF_8) + StringCipher.decode(byteArrayOf(), 24) + timeoutSeconds +
                StringDecoder.decode(byteArrayOf(), 212) + diff + "]",
        )

        // Strictly greater: with timeoutSeconds 2, a diff of 2 is not expired.
        return diff > timeoutSeconds
    }
}
