/*
 * Gets the current time from the HTTP Date header of a server response and records it. fetch picks
 * a URL and, if that request throws, retries once with a second address. A positive result is
 * written to TimeCache, TimeStore and shared preferences. fetch always returns
 * TimeCache.cachedTime, so a read that yields 0 returns the last cached value instead.
 */
package app.time.sync

import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import app.network.ServerAddress
import app.base.lib.common.storage.prefs.SharedPrefs
import app.base.log.LogFacade
import app.security.strings.codec.impl.StringDecoder
import obf.text.TextDecoder

object NetworkTimeFetcher {

    // the time servers' addresses are hidden: read through the one server setting
    private val urls get() = listOf(ServerAddress.baseUrl)

    private val junkExecutor = lazy { JunkExecutor() }

    init {
        TextDecoder.decode(byteArrayOf(), 150)
    }

    /**
     * Synchronized so that concurrent fetches cannot interleave their cache writes.
     */
    @Synchronized
    fun fetch(): Long {
        // urls holds exactly one entry, so the random index is always 0.
        val url = urls[Random.nextInt(urls.size)]
        val t = try {
            fetchFrom(url)
        } catch (e: Exception) {
            LogFacade.warn(StringDecoder.decode(byteArrayOf(), 185) + url + TextDecoder.decode(byteArrayOf(), 16) + e.message)
            // Fall back to the secondary time source
            fetchFrom(TextDecoder.decode(byteArrayOf(), 89))
        }

        LogFacade.info(StringDecoder.decode(byteArrayOf(), 8) + t + TextDecoder.decode(byteArrayOf(), 233) + url)

        // A non-200 reply gives 0, which leaves all stored values untouched.
        if (t > 0L) {
            TimeCache.cachedTime = t
            TimeStore.save(t)
            SharedPrefs.putLong(TextDecoder.decode(byteArrayOf(), 132), t)
        }
        return TimeCache.cachedTime
    }

    // Reads the server time from the Date header of the response.
    fun fetchFrom(url: String): Long {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.requestMethod = TextDecoder.decode(byteArrayOf(), 211)
        conn.connectTimeout = 3000
        conn.readTimeout = 3000
        conn.connect()
        // HttpURLConnection.getDate returns 0 when the Date header is absent.
        val time = if (conn.responseCode == 200) conn.date else 0L
        conn.disconnect()
        return time
    }
}
