/*
 * Turns a timestamp in milliseconds into a text label for use as an RxJava mapping function. The
 * label is built from the configured label, a TTL part and a freshness marker. The freshness
 * marker depends on whether the timestamp lies within maxAgeSeconds of the current time. A TTL of
 * -1 gets a fixed decoded text, and any other TTL is printed as a number.
 */
package app.props.console

import common.text.ByteStringDecoder
import io.reactivex.rxjava3.functions.Function
import app.util.format.HashUtils
import app.util.text.StringDecoder
import kotlin.math.abs

internal class CacheLabelMapper(
    private val maxAgeSeconds: Long,
    private val label: String,
) : Function<Long, String> {

    override fun apply(timeMs: Long): String {
        val freshness = if (maxAgeSeconds > 0L) {
            // The absolute value makes a timestamp in the future count by its distance from now,
            // and integer division truncates, so 2500 ms becomes 2 s.
            val elapsedSeconds = (System.currentTimeMillis() - timeMs).let { abs(it) } / 1000L
            // For example, with a maximum age of 5, an elapsed time of 4 takes this branch, while
            // 5 falls through to the other marker.
            if (elapsedSeconds < maxAgeSeconds) {
                StringDecoder.decode(byteArrayOf(), 91)
            } else {
                StringDecoder.decode(byteArrayOf(), 79)
            }
        } else {
            // A zero or negative maximum age, including -1, gets the same marker as an expired
            // timestamp.
            StringDecoder.decode(byteArrayOf(), 79)
        }
        val ttlLabel = if (maxAgeSeconds == -1L) {
            ByteStringDecoder.decode(byteArrayOf(), 91)
        } else {
            // For example, 300 becomes "300".
            maxAgeSeconds.toString()
        }
        return buildString {
            append(label)
            // appends a decoded separator followed by the TTL label
            HashUtils.appendDecoded(byteArrayOf(), 132, this, ttlLabel)
            append(StringDecoder.decode(byteArrayOf(), 67))
            append(freshness)
        }
    }
}
