package app.internal.support

import app.settings.store.SettingsStore
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/** Emits the stored long value unless the emitter has already been disposed. */
internal object DisposableConsumer : SingleOnSubscribe<Long> {

    override fun subscribe(emitter: SingleEmitter<Long>) {
        val observer = emitter
        if (!observer.isDisposed) {
            observer.onSuccess(SettingsStore.getInstance().readLongPrimary())
        }
    }
}
