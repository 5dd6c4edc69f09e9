/*
 * Decides when the SDK may be prepared and records when that happened. Unless forced, prepareSdk
 * needs a current banner request context and a non-negative latest refresh time. On success it
 * stores the current time in settings, fires and clears the pending callback, and cancels the
 * stored job. computeTimeoutMillis sets how long the delayed, forced path waits, based on network
 * reachability and a stored long. Callers share one instance through the lazy companion.
 */
package app.nav.ext

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.base.di.baseAppComponent
import app.crash.AppLogger
import ad.loader.banner.BannerLoader
import app.media.track.ResultCallback
import app.onlineconfig.SessionManager
import app.security.builder.StringAppender
import app.security.strings.StringDecoder
import app.settings.store.SettingsStore
import kotlinx.coroutines.Job
import oooo0000.o0O0o0O.oO0ooO0o

/**
 * 在条件满足时准备SDK，并记录准备时间。
 */
class SdkPrepareHelper {

    /**
     * One-shot listener: a successful prepareSdk calls it with true and then nulls it, so later
     * successes do not call it again.
     */
    @JvmField
    var pendingCallback: ResultCallback<Boolean>? = null
    /**
     * A successful prepareSdk cancels and clears this job.
     */
    @JvmField
    var job: Job? = null

    /** 同 [pendingCallback]：准备完成时回调一次 */
    @Suppress("UNCHECKED_CAST")
    var completionCallback: ResultCallback<Boolean?>?
        get() = pendingCallback as ResultCallback<Boolean?>?
        set(value) {
            // Both properties use this one field, so setting either one replaces the other.
            pendingCallback = value as ResultCallback<Boolean>?
        }

    /**
     * Reads a boolean from the same settings store and returns the default when the key is absent.
     */
    fun getFlag(key: String, default: Boolean): Boolean = SettingsStore.readLongPrimary().mmkv.decodeBool(key, default)

    /**
     * Returns 0 with no network. Otherwise it returns 10000 ms when the stored long is below 1000
     * and 3000 ms when it is not. For example, a stored 0 gives 10000.
     */
    fun computeTimeoutMillis(): Long {
        // 检查网络连接
        val context = baseAppComponent.context
        var hasNetwork = false
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                // Only cellular, Wi-Fi or Ethernet transports count, and null capabilities count
                // as no network.
                hasNetwork = capabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                @Suppress("DEPRECATION")
                hasNetwork = connectivityManager.activeNetworkInfo?.isConnected ?: false
            }
        } catch (e: Exception) {
            // 如果检查失败，使用默认值
            e.printStackTrace()
        }

        var timeout = 0L
        // 只有在有网络的情况下才需要等待初始化
        if (hasNetwork) {
            // A missing key reads as 0, which selects the 10-second wait.
            val lastTime = SettingsStore.readLongPrimary().mmkv.decodeLong(oO0ooO0o.oOo0o0O0(byteArrayOf(), 114), 0L)
            timeout = if (lastTime < 1000L) {
                10 * 1000L
            } else {
                3 * 1000L
            }
        }
        return timeout
    }

    fun prepareSdk(source: String,force:Boolean = false): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 218)
        val message = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 220, message, source)
        AppLogger.logInfo(tag, message.append(StringDecoder.decode(byteArrayOf(), 121)).append(force).toString())
        // Forced calls skip both checks below and always reach the success path.
        if (!force) {
            val bannerPending = BannerLoader.instance().pending
            val currentRequestContext = bannerPending.current()
            if (currentRequestContext == null) {
                AppLogger.logInfo(
                    oO0ooO0o.oOo0o0O0(byteArrayOf(), 22),
                    oO0ooO0o.oOo0o0O0(byteArrayOf(), 156)
                )
                return false
            }
            // 刷新时间为空或为负时不准备SDK
            val latestRefreshTime = SessionManager.latestRefreshTime.current()
            // A null refresh time and a negative one both block preparation.
            if (latestRefreshTime == null || latestRefreshTime < 0L) {
                AppLogger.logInfo(
                    StringDecoder.decode(byteArrayOf(), 33),
                    StringDecoder.decode(byteArrayOf(), 219) + latestRefreshTime + oO0ooO0o.oOo0o0O0(byteArrayOf(), 28)
                )
                return false
            }
        }

        AppLogger.logInfo(
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 85),
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 70)
        )
        val nowSeconds = SettingsStore.readLongPrimary()
        // Saved as wall-clock milliseconds.
        val currentTime = System.currentTimeMillis()
        nowSeconds.mmkv.encode(oO0ooO0o.oOo0o0O0(byteArrayOf(), 106), currentTime)
        // The callback is invoked before it is cleared, so it runs at most once per registration.
        pendingCallback?.accept(true)
        pendingCallback = null
        job?.cancel()
        job = null
        return true
    }

    companion object {
        @JvmField
        val helperLazy = lazy { SdkPrepareHelper() }

        /**
         * Kotlin's lazy is synchronized by default, so all threads get the same instance.
         */
        val instance: SdkPrepareHelper get() = helperLazy.value

        init {
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 42)
        }
    }
}
