package app.internal.support

import app.settings.store.SettingsStore
import o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.o0O0OOo0_2
import o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.oOo0oo0o_2
import o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.oO00ooOo.oO00ooOo.oO0ooO0o.oO0ooO0o_2

/** Emits the stored long value unless the emitter has already been disposed. */
internal object DisposableConsumer : oOo0oo0o_2<Long> {

    override fun oO0ooO0o(emitter: o0O0OOo0_2<Long>) {
        val observer = emitter as oO0ooO0o_2<Long>
        if (!observer.isDisposed) {
            observer.oO0ooO0o(SettingsStore.getInstance().readLongPrimary())
        }
    }
}
