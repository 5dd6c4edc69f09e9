/*
 * Fans out Android activity lifecycle events through one shared instance: once registered with the
 * Application, it logs each event and then forwards it, with the same arguments, to every observer
 * added through registerCallback. Observers are called in the order they were added.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.crash.AppLogger
import app.obfuscation.strings.codec.bytes.ByteStringDecoder
import stringguard.runtime.StringCipher

class ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {

    /**
     * Plain list with no synchronization, so adding an observer while an event is being forwarded
     * makes forEach throw ConcurrentModificationException.
     */
    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    companion object {
        // The default synchronized lazy mode creates the instance on first access from any thread,
        // and every later access reuses it.
        private val instanceLazy = lazy { ActivityLifecycleDispatcher() }
        val instance: ActivityLifecycleDispatcher
            get() = instanceLazy.value

        // The instance property already compiles to a JVM getter named getInstance, so this
        // function needs another JVM name to avoid a signature clash; Java callers use
        // dispatcher().
        @JvmName("dispatcher")
        fun getInstance(): ActivityLifecycleDispatcher = instance

        init {
            StringCipher.decrypt(byteArrayOf(), 151)
        }
    }

    // 添加观察者
    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        // Duplicates are not checked, so an observer added twice receives every event twice.
        callbacks.add(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Each event is logged before forwarding, so its log line comes before anything the
        // observers do.
        AppLogger.logInfo(
            tag = ByteStringDecoder.decode(byteArrayOf(), 149),
            message = ByteStringDecoder.decode(byteArrayOf(), 14) + activity
        )
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        AppLogger.logInfo(
            tag = ByteStringDecoder.decode(byteArrayOf(), 110),
            message = ByteStringDecoder.decode(byteArrayOf(), 28) + activity
        )
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        AppLogger.logInfo(
            tag = StringCipher.decrypt(byteArrayOf(), 133),
            message = ByteStringDecoder.decode(byteArrayOf(), 205) + activity
        )
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        AppLogger.logInfo(
            tag = ByteStringDecoder.decode(byteArrayOf(), 143),
            message = StringCipher.decrypt(byteArrayOf(), 101) + activity
        )
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        AppLogger.logInfo(
            tag = ByteStringDecoder.decode(byteArrayOf(), 89),
            message = StringCipher.decrypt(byteArrayOf(), 10) + activity
        )
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    /**
     * All observers receive the same outState Bundle, so a later observer sees, and can overwrite,
     * keys written by an earlier one.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AppLogger.logInfo(
            tag = StringCipher.decrypt(byteArrayOf(), 69),
            message = ByteStringDecoder.decode(byteArrayOf(), 58) + activity
        )
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppLogger.logInfo(
            tag = ByteStringDecoder.decode(byteArrayOf(), 169),
            message = StringCipher.decrypt(byteArrayOf(), 86) + activity
        )
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

}
