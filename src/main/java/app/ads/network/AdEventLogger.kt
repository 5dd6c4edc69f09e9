/*
 * Forwards ad load callbacks to logging and analytics. Next and error callbacks turn their payload
 * into a map with ParamMaps and send it to AnalyticsSink.report under a fixed key. Title and empty
 * callbacks write a fixed message to the ad logger and record a fixed analytics event. The other
 * callbacks do nothing, and every key and message is decoded again each time its property is read.
 */
package app.ads.network

import adevents.AdLoadListener
import app.ads.log.AdLoggers
import app.core.internal.common.AnalyticsSink

class AdEventLogger constructor (key: String) : AdLoadListener {

    private object StringConstants {
        val emptyLog: String
            get() = decode(byteArrayOf(), 14, 39)
        val emptyEvent: String
            get() = decode(byteArrayOf(), 14, 39)
        val nextReportKey: String
            get() = decode(byteArrayOf(), 12, 75)
        val errorReportKey: String
            get() = decode(byteArrayOf(), 11, 169)
        val titleLog: String
            get() = decode(byteArrayOf(), 15, 157)
        val titleEvent: String
            get() = decode(byteArrayOf(), 15, 157)

        // Undoes the chained XOR: every byte is XORed with the one before it, the first with the key
        private fun decode(bytes: ByteArray, lastIndex: Int, key: Int): String {
            // Runs from the end back to index 1, so each byte is combined with its predecessor
            // while that predecessor still holds its encoded value.
            for (i in lastIndex downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // Index 0 has no predecessor, so it takes the key instead; this must come after the
            // loop, which reads the encoded byte 0 for index 1.
            bytes[0] = (key xor bytes[0].toInt()).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }

    /**
     * The payload is passed to ParamMaps.toMap as received, null included.
     */
    override fun onNext(obj: Any?) {
        AnalyticsSink.report(StringConstants.nextReportKey, ParamMaps.toMap(obj))
    }

    override fun onTitle(adUnitId: String) {
        AdLoggers.adLogger().log(StringConstants.titleLog)
        AnalyticsSink.instance.record(StringConstants.titleEvent)
    }

    override fun onEmpty() {
        AdLoggers.adLogger().log(StringConstants.emptyLog)
        AnalyticsSink.instance.record(StringConstants.emptyEvent)
    }

    override fun onError(obj: Any?) {
        AnalyticsSink.report(StringConstants.errorReportKey, ParamMaps.toMap(obj))
    }

    /**
     * Start, shown, closed and message callbacks produce no log or analytics output.
     */
    override fun onStart() {}

    override fun onShown() {}

    override fun onClosed() {}

    override fun onMessage(message: String) {}
}
