package app.internal.support

import android.content.Context
import android.content.Intent
import app.base.core.common.di.holder.AppComponentHolder
import app.settings.store.SettingsStore
import app.onlineconfig.SessionManager
import app.ads.settings.RemoteConfig
import o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.oOO00Ooo_2
import o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.o0o0O0O0_2
import o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.ooOoO0o0
import o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.oO00ooOo.o0OOoOo0.o0O0OOo0_2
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

    val stateRelay by lazy(ApplicationProvider)

    interface Receiver {
        fun onReceive(
            context: Context,
            intent: Intent,
        )
    }

    val receivers = CopyOnWriteArrayList<Receiver>()

    fun observeEnabled(): oOO00Ooo_2<Boolean> = oOO00Ooo_2
        .oO00ooOo(false)

    fun setLastSync(synced: Boolean) {
        val stamp = if (synced) 0L else System.currentTimeMillis()
        SettingsStore.readLongPrimary().writeLongThird(stamp)
    }

    fun fetchStatus(): oOO00Ooo_2<Boolean> {
        val session = SessionManager.instance.run {
            this.session
        }

        val remote: o0o0O0O0_2<RemoteConfig> =
            when (val config = session?.appConfig) {
                null -> {
                    val bytes = byteArrayOf()
                    for (i in 22 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (87 xor bytes[0].toInt()).toByte()
                    val message = String(bytes, Charsets.UTF_8)
                    o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.oO00ooOo.o0OOoOo0.Oooo0oo<RemoteConfig>(
                        o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.OOOO0O0.oO0ooO0o.ooOoO0o0(
                            NullPointerException(message),
                        ),
                    )
                }
                else -> o0O0OOo0_2(config)
            }

        return o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.oO00ooOo.o0OOoOo0.oOOOo(remote, 0L, null)
            .o0oooO0o(ListenerCheck)
    }

    object ListenerCheck : ooOoO0o0<RemoteConfig, Boolean> {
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
