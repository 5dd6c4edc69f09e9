/*
 * Logs an item index through the primary logger variant. The message is built from three parts:
 * text recovered from chained bytes, then a codec-decoded segment, then the index followed by a
 * closing bracket.
 */
package app.ads.network

import app.internal.support.StringConstants
import app.text.StringCodec

internal object IndexLogger : (Int) -> Unit {
    override fun invoke(index: Int) {
        val logger = StringConstants.primaryVariant
        val builder = StringBuilder()
        val bs = byteArrayOf()
        // Each byte is chained to the one before it; undo the chain from the end.
        var pos = 18
        while (pos >= 1) {
            val prev = pos - 1
            bs[pos] = (bs[pos].toInt() xor bs[prev].toInt()).toByte()
            pos = prev
        }
        // The first byte has no predecessor, so it is unchained against a fixed value instead.
        bs[0] = (23 xor bs[0].toInt()).toByte()
        logger.log(
            builder.append(String(bs, Charsets.UTF_8))
                .append(StringCodec.decode(byteArrayOf(), 96))
                .append(index)
                .append(']')
                .toString()
        )
    }
}
