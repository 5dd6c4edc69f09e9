/*
 * Turns feed-presenter callbacks into analytics events, decoding each event name from bytes where
 * it is used, either through StringDecoder with a per-call number or by an inline backward XOR
 * chain. onLoading, onDismiss and onTitle send a first event and then one of two further events
 * chosen by DailyFlagCache.consume(). onEmpty and onMessage report one decoded name twice, to
 * StringConstants.primaryEntry and to AnalyticsSink. onDismiss also runs a background timestamp
 * check and moves NewsStateHolder to SUCCESS, while onRetry moves it to ERROR.
 */
package app.ads.network

import app.base.lib.common.storage.prefs.SharedPrefs as KeyValueStore
import app.base.lib.security.strings.StringDecoder
import app.core.internal.common.AnalyticsSink
import app.internal.support.StringConstants
import app.news.emptyscreen.NewsStateHolder
import app.props.console.DailyFlagCache
import com.tz.gg.zz.lock.empty.NewsState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class StartupActionHandler : FeedPresenter {
    override fun onLoading() {
        val bs = byteArrayOf()
        StringDecoder.decode(bs, 30)
        AnalyticsSink.onEvent(String(bs, Charsets.UTF_8))
        // The result of consume() picks which of two event names is sent, and exactly one of them
        // is sent per call.
        if (DailyFlagCache.consume()) {
            val bs2 = byteArrayOf()
            StringDecoder.decode(bs2, 64)
            AnalyticsSink.onEvent(String(bs2, Charsets.UTF_8))
        } else {
            val bs2 = byteArrayOf()
            StringDecoder.decode(bs2, 102)
            AnalyticsSink.onEvent(String(bs2, Charsets.UTF_8))
        }
    }

    override fun onEmpty() {
        val entry = StringConstants.primaryEntry
        // Each byte is chained with the previous one by XOR; the first uses a fixed key
        val bs = byteArrayOf()
        for (i in 26 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 253).toByte()
        entry.reportEvent(String(bs, Charsets.UTF_8))
        // Decoded like bs with the same key, so AnalyticsSink receives the same name that
        // primaryEntry just got.
        val bs1 = byteArrayOf()
        for (i in 26 downTo 1) {
            bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
        }
        bs1[0] = (bs1[0].toInt() xor 253).toByte()
        AnalyticsSink.onEvent(String(bs1, Charsets.UTF_8))
    }

    override fun onRetry() {
        NewsStateHolder.updateState(NewsState.ERROR)
    }

    override fun onDismiss() {
        val bs = byteArrayOf()
        StringDecoder.decode(bs, 73)
        AnalyticsSink.onEvent(String(bs, Charsets.UTF_8))
        // Runs on GlobalScope, so the timestamp check is not tied to any lifecycle and may finish
        // after updateState below has already run.
        GlobalScope.launch {
            val keyBytes = byteArrayOf()
            // Walks from the last index down so each byte is XORed with its still-encoded
            // predecessor; the first byte is then undone with the key 8.
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (8 xor keyBytes[0].toInt()).toByte()
            val key = String(keyBytes, Charsets.UTF_8)
            val currentTimeMillis = System.currentTimeMillis()
            // A missing entry reads as 0, so on the first call the gap is the whole current epoch
            // time and no extra event fires.
            val lastTime = KeyValueStore.getLong(key, 0L)
            // The new time is stored before comparing, so each call measures against the one just
            // before it; a stored 10000 and a current 12500 give 2500, under 3000, so the extra
            // event fires. abs also counts a clock that moved backward as close.
            KeyValueStore.putLong(key, currentTimeMillis)
            // Reports an extra event when reached again within three seconds
            if (abs(currentTimeMillis - lastTime) < 3000L) {
                val eventBytes = byteArrayOf()
                for (i in eventBytes.size - 1 downTo 1) {
                    eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
                }
                eventBytes[0] = (eventBytes[0].toInt() xor 209).toByte()
                AnalyticsSink.onEvent(String(eventBytes, Charsets.UTF_8))
            }
        }
        if (DailyFlagCache.consume()) {
            val bs2 = byteArrayOf()
            StringDecoder.decode(bs2, 248)
            AnalyticsSink.onEvent(String(bs2, Charsets.UTF_8))
        } else {
            val bs2 = byteArrayOf()
            StringDecoder.decode(bs2, 79)
            AnalyticsSink.onEvent(String(bs2, Charsets.UTF_8))
        }

        // Set after the events are sent, while the launched check above may still be running.
        NewsStateHolder.updateState(NewsState.SUCCESS)
    }

    override fun onError(value: Any?) {
        val bs = byteArrayOf()
        for (i in 19 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 232).toByte()
        // ParamMaps.toMap converts the raw value into the parameters attached to the event.
        AnalyticsSink.logEvent(String(bs, Charsets.UTF_8), ParamMaps.toMap(value))
    }

    override fun onNext(value: Any?) {
        val bs = byteArrayOf()
        for (i in 18 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 144).toByte()
        AnalyticsSink.logEvent(String(bs, Charsets.UTF_8), ParamMaps.toMap(value))
    }

    override fun onMessage(s: String) {
        val entry = StringConstants.primaryEntry
        val bs = byteArrayOf()
        // Same chaining as onEmpty, over 29 bytes with key 255.
        for (i in 28 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 255).toByte()
        entry.reportEvent(String(bs, Charsets.UTF_8))
        val bs1 = byteArrayOf()
        for (i in 28 downTo 1) {
            bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
        }
        bs1[0] = (bs1[0].toInt() xor 255).toByte()
        AnalyticsSink.onEvent(String(bs1, Charsets.UTF_8))
    }

    override fun onTitle(s: String) {
        val bs = byteArrayOf()
        StringDecoder.decode(bs, 118)
        AnalyticsSink.onEvent(String(bs, Charsets.UTF_8))
        if (DailyFlagCache.consume()) {
            val bs2 = byteArrayOf()
            StringDecoder.decode(bs2, 161)
            AnalyticsSink.onEvent(String(bs2, Charsets.UTF_8))
        } else {
            val bs2 = byteArrayOf()
            StringDecoder.decode(bs2, 36)
            AnalyticsSink.onEvent(String(bs2, Charsets.UTF_8))
        }
    }
}
