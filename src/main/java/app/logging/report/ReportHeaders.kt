/*
 * Builds the string map attached to reports. It holds device fields computed once per process, a
 * source value held in a 30-second cache, and a ROM identifier. build merges these into a fresh
 * HashMap on each call, so a caller may mutate the result.
 */
package app.logging.report

import android.os.Build
import app.base.lib.config.rom.RomConfig
import app.base.di.AppComponentHolder
import app.base.lib.common.storage.prefs.SharedPrefs as SpUtils
import app.base.core.util.cache.ExpiringCache as AdStateTracker
import app.rom.detect.brand.RomDetector as RomUtils
import app.core.internal.api.loader.AdLoaderApi
import app.core.internal.common.AppProxy
import app.config.xml.RomInfoReader
import app.info.store.holder.AppInfoHolder
import app.strings.codec.impl.decoder.StringDecoder
import decoding.bytes.ByteStringDecoder
import java.util.Locale

/**
 * 上报参数构建器（单例）
 */
object ReportHeaders {

    @JvmField
    val deviceInfo: Lazy<Map<String, String>> = lazy(DeviceInfoSupplier)
    @JvmField
    val sourceCache = AdStateTracker<String>(30_000L)

    @JvmStatic
    fun build(isSystem: Boolean): HashMap<String, String> {
        return HashMap<String, String>().apply {
            // An exception stops the remaining puts but still returns the map. A failure in
            // getAppIdentifier therefore leaves the device fields and the source in place.
            try {
                putAll(deviceInfo.value)
                set(StringDecoder.decode(byteArrayOf(), 114), getCachedSource())
                set(StringDecoder.decode(byteArrayOf(), 192), getAppIdentifier(isSystem))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun getCachedSource(): String {
        var value = sourceCache.get()
        // A null or empty entry is refilled based on whether the ad loader is enabled. Both value
        // and timestamp are stored so the cache can serve it later.
        if (value.isNullOrEmpty()) {
            value = if (AdLoaderApi.isEnabled()) StringDecoder.decode(byteArrayOf(), 50) else ByteStringDecoder.decode(byteArrayOf(), 194)
            sourceCache.value = value
            sourceCache.timestamp = System.currentTimeMillis()
        }
        return value
    }

    @JvmStatic
    fun getAppIdentifier(isSystem: Boolean): String {

        // 指定渠道且存储值不超过 1000 时不读取 ROM 信息
        val romVersion = if (!(StringDecoder.decode(byteArrayOf(), 39) == AppProxy.getChannel() &&
            SpUtils.getLong(ByteStringDecoder.decode(byteArrayOf(), 101), 0L) <= 1000)
        ) {
            // Lowercased with the default locale before the tag checks below.
            RomUtils.getRomName(AppComponentHolder.baseAppComponent.context()).lowercase(Locale.getDefault())
        } else {
            ""
        }

        // System callers get the ROM name unchanged. Other callers get it only if it contains the
        // primary or secondary tag, and otherwise get an empty string.
        return when {
            isSystem -> romVersion
            romVersion.contains(RomConfig.getPrimaryRomTag()) -> romVersion
            romVersion.contains(RomConfig.getSecondaryRomTag()) -> romVersion
            else -> ""
        }
    }

    /**
     * Keeps insertion order and is invoked only through deviceInfo.
     */
    private object DeviceInfoSupplier : () -> Map<String, String> {
        override fun invoke(): Map<String, String> {
            return LinkedHashMap<String, String>().apply {
                put(ByteStringDecoder.decode(byteArrayOf(), 8), Build.BRAND)
                put(ByteStringDecoder.decode(byteArrayOf(), 137), Build.MODEL)
                put(ByteStringDecoder.decode(byteArrayOf(), 149), Build.VERSION.SDK_INT.toString())
                put(ByteStringDecoder.decode(byteArrayOf(), 45), RomInfoReader().getRomVersion())
                put(ByteStringDecoder.decode(byteArrayOf(), 101), AppInfoHolder.getAppInfo().value)
                put(ByteStringDecoder.decode(byteArrayOf(), 70), AppProxy.getDeviceId())
            }
        }
    }
}
