package app.log

import android.util.Log
import app.common.text.util.HashUtils
import ad.loader.banner.LogLevel
import app.storage.util.DefaultTagProvider

open class LogHelper {
    @JvmField
    var label: String = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 245)

    open fun getTag(): String {
        throw NullPointerException()
    }

    fun error(message: String, detail: String, throwable: Throwable? = null) {
        ForwardingLogger.instance.log(
            Log.ERROR,
            getTag(),
            HashUtils.join(message, ',', detail),
            null
        )

    }

    fun info(message: String, detail: String, throwable: Throwable? = null) {
        ForwardingLogger.instance.log(
            Log.INFO,
            getTag(),
            HashUtils.join(message, ',', detail),
            null
        )
    }

    fun warn(message: String, detail: String, throwable: Throwable? = null) {
        ForwardingLogger.instance.log(
            Log.WARN,
            DefaultTagProvider.name,
            HashUtils.join(message, ',', detail),
            null
        )
    }

    fun debug(message: String, detail: String, throwable: Throwable? = null) {
        ForwardingLogger.instance.log(
            Log.DEBUG,
            LogLevel.tag,
            HashUtils.join(message, ',', detail),
            null,
        )
    }
}
