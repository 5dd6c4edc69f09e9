/*
 * Maps a first-seen timestamp in milliseconds to a line made of the prefix, the delay, and a
 * status that switches while fewer than delaySeconds have passed.
 */
package app.proxy.client.core.props

import app.util.codec.text.bytes.StringCodec
import app.util.strings.build.support.HashUtils
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

class ImageTextTemplateBinding(private val delaySeconds: Long, private val prefix: String) : Function<Long, String> {
    override fun apply(firstTime: Long): String {
        var status = StringCodec.decode(byteArrayOf(), 232)
        // Example: with a delay of 30 and 12000 ms elapsed, 12 < 30, so the second status is
        // chosen. abs covers timestamps in the future.
        if (delaySeconds > 0 && abs(System.currentTimeMillis() - firstTime) / 1000L < delaySeconds) {
            status = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 89)
        }
        // A delay of -1 prints a decoded label instead of a number.
        val delayStr = if (delaySeconds != -1L) delaySeconds.toString() else StringCodec.decode(byteArrayOf(), 196)
        val builder = StringBuilder()
        builder.append(prefix)
        HashUtils.appendDecoded(byteArrayOf(), 13, builder, delayStr)
        return HashUtils.appendDecodedAndBuild(byteArrayOf(-39, -7), 245, builder, status)
    }
}
