/*
 * Gates two features on a block flag plus the session's ad config, and logs three events through
 * EventLogger. checkDeviceAllowed and isFeatureEnabled both return false when
 * AdRequestContext.blockedFlag is blocked or the matching config flag is explicitly false, and
 * otherwise defer to an outside check. reportFirstEvent and reportThirdEvent share one lazily
 * created map of last-log times keyed by event key, so a repeat call within 10 seconds for the
 * same key returns without logging. reportSecondEvent logs on every call, and isRegionBlocked
 * matches a lowercased app key against two prefixes.
 */
package app.core.internal.common

import android.content.Context
import app.base.core.common.misc.JunkExecutor
import app.base.core.platform.device.state.ByteUtil
import app.base.core.platform.device.state.KeyFormatter
import app.base.di.AppComponentHolder
import app.base.lib.common.storage.prefs.SharedPrefs
import app.onlineconfig.AppSession
import app.util.codec.strings.basic.StringDecoder
import app.util.text.strings.basic.TextDecoder
import com.android.internal.utils.XUtils
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import shared.strings.ByteStrings

object Clock {

    /**
     * Serves as both the throttle key and the logged event name in reportFirstEvent.
     */
    val firstEventKey: String = byteArrayOf().let { bytes ->
        // decoded in place before being read as UTF-8
        JunkExecutor.decodeInPlace(bytes, 58)
        String(bytes, Charsets.UTF_8)
    }

    /**
     * Serves as both the throttle key and the event name in reportThirdEvent, and so also for
     * reportFeatureEvent.
     */
    val secondEventKey: String = byteArrayOf().let { bytes ->
        TextDecoder.decodeWith(bytes, 134, bytes, Charsets.UTF_8)
    }

    /**
     * Only reportSecondEvent uses this name, and it is never passed to isThrottleExpired.
     */
    val thirdEventKey: String = byteArrayOf().let { bytes ->
        TextDecoder.decodeWith(bytes, 147, bytes, Charsets.UTF_8)
    }

    /**
     * The map is created on the first timestamps() call and holds the last log time in
     * milliseconds per key. Entries are overwritten but never removed.
     */
    val lazyTimestamps = lazy { HashMap<String, Long>() }

    init {
        // The result is discarded, so only the call's effect matters, and it runs once when the
        // object initialises.
        StringDecoder.decode(byteArrayOf(), 219)
    }

    @JvmStatic
    fun hasPendingMonitorIssues(context: Context): Boolean = checkDeviceAllowed(context)

    @JvmStatic
    fun checkDeviceAllowed(context: Context): Boolean {
        // The block flag is checked first, so a blocked state returns before any session lookup.
        if (AdRequestContext.blockedFlag.isBlocked()) return false
        // A missing session, a missing config or a true value all count as enabled, and only an
        // explicit false disables.
        val enabled = AppSession.instance.getSession()?.getAdConfig()?.isREnabledValid() != false
        if (!enabled) return false
        // Once both gates pass, the answer comes entirely from XUtils.dba.
        return XUtils.dba(context)
    }

    /** 即 [checkDeviceAllowed] */
    @JvmStatic
    fun checkCountryVip(context: Context): Boolean = checkDeviceAllowed(context)

    /** 即 [reportThirdEvent] */
    @JvmStatic
    fun reportFeatureEvent(count: Int) = reportThirdEvent(count)

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        if (AdRequestContext.blockedFlag.isBlocked()) return false
        // This uses the same null-tolerant rule as checkDeviceAllowed but reads the second config
        // flag.
        val enabled = AppSession.instance.getSession()?.getAdConfig()?.isREnabled2Valid() != false
        if (!enabled) return false
        // The final value comes from ByteUtil.featureEnabled.
        return ByteUtil.featureEnabled
    }

    @JvmStatic
    fun reportFirstEvent(count: Int) {
        if (!isThrottleExpired(firstEventKey)) return
        val ts = timestamps()
        // The time is recorded before logging, so the 10-second window starts even if logEvent
        // throws.
        ts[firstEventKey] = System.currentTimeMillis()
        EventLogger.logEvent(firstEventKey, mapOf(ByteStrings.decode(byteArrayOf(), 236) to count.toString()))
    }

    @JvmStatic
    fun reportSecondEvent(delta: Int) {
        // No throttle applies here, so every call logs the delta as a string.
        EventLogger.logEvent(thirdEventKey, mapOf(StringDecoder.decode(byteArrayOf(), 171) to delta.toString()))
    }

    @JvmStatic
    fun reportThirdEvent(count: Int) {
        // reportFeatureEvent lands here too, so both calls share one 10-second window.
        if (!isThrottleExpired(secondEventKey)) return
        val ts = timestamps()
        ts[secondEventKey] = System.currentTimeMillis()
        EventLogger.logEvent(secondEventKey, mapOf(ByteStrings.decode(byteArrayOf(), 100) to count.toString()))
    }

    @JvmStatic
    fun isRegionBlocked(): Boolean {
        val modeMatches = StringDecoder.decode(byteArrayOf(), 39) == AppProxy.instance.channel
        // The key stays blank only when the channel matches and the stored long is at most 1000. A
        // missing pref reads as 0 and so counts as at most 1000.
        val key = if (!(modeMatches && SharedPrefs.storage.getLong(ByteStrings.decode(byteArrayOf(), 101), 0L) <= 1000L))
            KeyFormatter.format(AppComponentHolder.baseAppComponent.getAppKey()).lowercase(Locale.getDefault()) else ""
        // The result is true when the key starts with either JunkExecutor prefix.
        return key.startsWith(JunkExecutor.prefixOne()) ||
                key.startsWith(JunkExecutor.prefixTwo())
    }

    /**
     * Returns true when the key has no entry or at least 10,000 ms have passed since it was
     * recorded. For example, with the last time at 1,000 ms and now at 9,000 ms the difference is
     * 8,000, so it returns false; at 11,000 ms it returns true. It never writes, so callers must
     * store the new time themselves.
     */
    fun isThrottleExpired(key: String): Boolean {
        val ts = timestamps()
        if (ts.containsKey(key)) {
            // The non-null assertion holds because containsKey was just checked and the map stores
            // non-null Longs.
            val last = ts[key]!!
            val now = System.currentTimeMillis()
            val cutoff = TimeUnit.SECONDS.toMillis(10)
            if (now - last < cutoff) return false
        }
        return true
    }

    /**
     * Every call returns the same map instance.
     */
    fun timestamps(): HashMap<String, Long> {
        return lazyTimestamps.value
    }
}
