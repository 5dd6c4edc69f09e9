/*
 * Gives level helpers that join a message and detail with a comma and pass them to the shared
 * ForwardingLogger. Subclasses set the tag by overriding getTag. The companion's static forms
 * forward to an instance's methods for Java callers.
 */
package app.log

import android.util.Log
import app.common.text.util.HashUtils
import ad.loader.banner.LogLevel
import app.storage.util.DefaultTagProvider

open class LogHelper {
    @JvmField
    var label: String = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 245)

    /**
     * The base version throws, so error, info and log need a subclass that overrides this. Warn
     * and debug never call it.
     */
    open fun getTag(): String {
        throw NullPointerException()
    }

    fun error(message: String, detail: String, throwable: Throwable? = null) {
        ForwardingLogger.instance.log(
            Log.ERROR,
            getTag(),
            HashUtils.join(message, ',', detail),
            throwable
        )

    }

    fun info(message: String, detail: String, throwable: Throwable? = null) {
        ForwardingLogger.instance.log(
            Log.INFO,
            getTag(),
            HashUtils.join(message, ',', detail),
            throwable
        )
    }

    /**
     * Takes its tag from DefaultTagProvider rather than getTag.
     */
    fun warn(message: String, detail: String, throwable: Throwable? = null) {
        ForwardingLogger.instance.log(
            Log.WARN,
            DefaultTagProvider.name,
            HashUtils.join(message, ',', detail),
            throwable
        )
    }

    /**
     * Debug level with LogLevel's tag. The log method below uses the same level but takes its tag
     * from getTag.
     */
    fun debug(message: String, detail: String, throwable: Throwable? = null) {
        ForwardingLogger.instance.log(
            Log.DEBUG,
            LogLevel.tag,
            HashUtils.join(message, ',', detail),
            throwable,
        )
    }

    fun log(message: String, detail: String, throwable: Throwable? = null) {
        ForwardingLogger.instance.log(
            Log.DEBUG,
            getTag(),
            HashUtils.join(message, ',', detail),
            throwable
        )
    }

    companion object {
        @JvmStatic
        fun log(helper: LogHelper, message: String, detail: String) = helper.log(message, detail)

        /**
         * Only message, detail and throwable reach the instance method.
         */
        @JvmStatic
        fun log(helper: LogHelper, message: String, detail: String, throwable: Throwable?, mask: Int, marker: Any?) =
            helper.log(message, detail, throwable)

        /**
         * Logs at INFO level by calling the helper's info method.
         */
        @JvmStatic
        fun logEvent(helper: LogHelper, message: String, detail: String, throwable: Throwable?, mask: Int, marker: Any?) =
            helper.info(message, detail, throwable)

        @JvmStatic
        fun d(helper: LogHelper, message: String, detail: String) = helper.debug(message, detail)

        @JvmStatic
        fun info(helper: LogHelper, message: String, detail: String) = helper.info(message, detail)

        @JvmStatic
        fun warn(helper: LogHelper, message: String, detail: String) = helper.warn(message, detail)

        @JvmStatic
        fun w(helper: LogHelper, message: String, detail: String) = helper.warn(message, detail)

        /**
         * Bypasses any helper and sends the given tag and message straight to the shared logger.
         */
        @JvmStatic
        fun i(tag: String, message: String) = ForwardingLogger.instance.log(Log.INFO, tag, message, null)
    }
}
