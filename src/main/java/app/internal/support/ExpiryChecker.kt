package app.internal.support

import app.util.strings.StringDecoder
import io.reactivex.rxjava3.functions.Function

/** Returns true when the given time lies further from now, in whole seconds, than the configured limit. */
internal class ExpiryChecker(val expiryMillis: Long) : Function<Long, Boolean> {

    override fun apply(o: Long): Boolean {
        val now = System.currentTimeMillis()
        val ageSeconds = Math.abs(now - o) / 1000

        val logger = StringConstants.secondaryEntry
        // Inline decoding of the message prefix
        val bs = byteArrayOf()
        for (i1 in 11 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        bs[0] = (227 xor bs[0].toInt()).toByte()
        logger.log(
            (String(bs, Charsets.UTF_8) +
                    StringDecoder.decode(byteArrayOf(), 252) +
                    expiryMillis +
                    StringDecoder.decode(byteArrayOf(), 152) +
                    ageSeconds +
                    ']')
        )

        return ageSeconds > expiryMillis
    }
}
