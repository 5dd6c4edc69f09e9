/*
 * Holds shared gating state: an enabled flag, a receiver list, a lazily built screen-state watcher
 * and a sync flag whose setter writes a timestamp to settings. fetchStatus reads the current
 * session's app config and maps it to whether its items add up to a positive count. It fails
 * instead when no config is present. The watcher is built from the application held by the
 * dependency component, and only when stateRelay is first read.
 */
package app.internal.support

import android.content.Context
import android.content.Intent
import app.base.di.AppComponentHolder
import app.settings.store.SettingsStore
import app.onlineconfig.SessionManager
import app.ads.settings.RemoteConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.CopyOnWriteArrayList

object LifecycleGate {
    // Decoded but not stored.
    init {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (24 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    val tag: String = run {
        // Each byte is XOR-chained with the one before it; undo from the end.
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (93 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    var enabled = true

    /**
     * ApplicationProvider is the lazy initializer, so the watcher is created once, on first
     * access, under lazy's default synchronized mode.
     */
    val stateRelay by lazy(ApplicationProvider)

    abstract class Receiver {
        abstract fun onReceive(
            context: Context,
            intent: Intent,
        )
    }

    /**
     * A copy-on-write list lets callers iterate receivers while others add or remove them.
     */
    val receivers = CopyOnWriteArrayList<Receiver>()

    /**
     * Emits false regardless of the enabled flag.
     */
    fun observeEnabled(): Single<Boolean> = Single
        .just(false)

    var lastSync: Boolean = false
        set(synced) {
            field = synced
            // True stores 0 and false stores the current time, so the stored value is nonzero only
            // after an unsynced assignment.
            val stamp = if (synced) 0L else System.currentTimeMillis()
            SettingsStore.readLongPrimary().writeLongThird(stamp)
        }

    fun fetchStatus(): Single<Boolean> {
        val session = SessionManager.instance.run {
            this.session
        }

        val remote: Observable<RemoteConfig> =
            when (val config = session?.appConfig) {
                // A missing session and a missing config both land here, so the returned Single
                // fails with this exception rather than emitting.
                null -> {
                    val bytes = byteArrayOf()
                    for (i in 22 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (87 xor bytes[0].toInt()).toByte()
                    val message = String(bytes, Charsets.UTF_8)
                    Observable.error<RemoteConfig>(
                        NullPointerException(message),
                    )
                }
                else -> Observable.just(config)
            }

        return remote.firstOrError()
            .map(ListenerCheck)
    }

    object ListenerCheck : Function<RemoteConfig, Boolean> {
        /**
         * Null items count as 0; for example, counts 0 and 3 sum to 3 and give true, while an
         * empty list gives false.
         */
        override fun apply(config: RemoteConfig): Boolean = (config.items?.sumOf { it.count } ?: 0) > 0
    }

    /* ───────── internals ───────── */
    private object ApplicationProvider : () -> ScreenStateWatcher {
        override fun invoke(): ScreenStateWatcher {
            val appContext =
                AppComponentHolder.baseAppComponent
                    .application
            return ScreenStateWatcher(appContext)
        }
    }
}
