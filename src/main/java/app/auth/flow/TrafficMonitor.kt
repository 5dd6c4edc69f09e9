/*
 * Estimates download speed by sampling a received-byte counter and dividing the change since the
 * last call by the elapsed milliseconds. The last sample is kept in two volatile fields that every
 * call overwrites. formatBytes picks one of six fixed strings by size band. formatSpeed scales a
 * speed into one of four units and fills a format pattern. Reading downloadSpeed calls
 * getDownloadSpeed, so it also moves the stored sample forward.
 */
package app.auth.flow

import android.annotation.SuppressLint
import android.net.TrafficStats
import app.context.getAppContext
import app.guard.strings.codec.impl.ByteStringDecoder
import text.codec.StringDecoder
import java.util.Locale

@SuppressLint("LogNotTimber", "StaticFieldLeak")
object TrafficMonitor {
    private val TAG = StringDecoder.decode(byteArrayOf(), 25)

    @Volatile
    private var lastRxBytes = 0L

    @Volatile
    private var lastTimeMillis = 0L
    fun formatBytes(bytes: Long): String {
        // Bands are checked largest first with a strict greater-than, so 1024 bytes falls into the
        // last branch and 1025 into the one above it.
        return if (bytes > 1024 * 1024 * 10) ByteStringDecoder.decode(byteArrayOf(), 91)
        else if (bytes > 1024 * 1024) ByteStringDecoder.decode(byteArrayOf(), 184)
        else if (bytes > 1024 * 512) ByteStringDecoder.decode(byteArrayOf(), 214)
        else if (bytes > 1024 * 100) StringDecoder.decode(byteArrayOf(), 185)
        else if (bytes > 1024) StringDecoder.decode(byteArrayOf(), 59)
        else StringDecoder.decode(byteArrayOf(), 143)
    }

    val downloadSpeed: Long
        @JvmName("downloadSpeedNow") get() = getDownloadSpeed()

    fun getDownloadSpeed(): Long {
        // If the per-uid counter is unsupported, the byte count is taken as 0. Otherwise the
        // device-wide total is used, not the per-uid value.
        val tWiFiDown = (TrafficStats.getUidRxBytes(getAppContext().applicationInfo.uid)
                == TrafficStats.UNSUPPORTED.toLong())
        val rxBytes =
            if (tWiFiDown) 0L else TrafficStats.getTotalRxBytes()

        val nowTimeMillis = System.currentTimeMillis()
        // Example: 2,048,000 bytes over 2000 ms gives 2,048,000 × 1000 / 2000 = 1,024,000 bytes
        // per second. On the first call both stored values are 0, so the result spans every
        // counted byte over the whole clock time.
        val netSpeed =
            ((rxBytes - lastRxBytes) * 1000.0f) / (nowTimeMillis - lastTimeMillis)
        DebugLog.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 210),
            ByteStringDecoder.decode(byteArrayOf(), 64) + (rxBytes - lastRxBytes) +
                    ByteStringDecoder.decode(byteArrayOf(), 95) + (nowTimeMillis - lastTimeMillis) +
                    StringDecoder.decode(byteArrayOf(), 39) + netSpeed
        )
        // These are updated after logging, so the log shows deltas measured from the previous
        // sample.
        lastTimeMillis = nowTimeMillis
        lastRxBytes = rxBytes
        return netSpeed.toLong()
    }

    @SuppressLint("DefaultLocale")
    fun formatSpeed(speed: Long): String {
        val result: String
        // Example: 3,145,728 exceeds 1024 × 1024 but not 1024³, so the second pattern gets
        // 3,145,728 / 1024 / 1024 = 3.0.
        if (speed > 1024 * 1024 * 1024) {
            result = String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 232),
                speed / 1024f / 1024f / 1024f
            )
        } else if (speed > 1024 * 1024) {
            result = String.format(
                Locale.getDefault(),
                ByteStringDecoder.decode(byteArrayOf(), 44),
                speed / 1024f / 1024f
            )
        } else if (speed > 1024) {
            result = String.format(
                Locale.getDefault(),
                ByteStringDecoder.decode(byteArrayOf(), 99),
                speed / 1024f
            )
        } else {
            result = String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 66),
                (speed * 1f)
            )
        }
        return result
    }
}
