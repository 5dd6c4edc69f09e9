/*
 * Supplies an RxJava Single with the flag read from SettingsStore, emitting it only while the
 * subscriber has not yet disposed.
 */
package app.internal.support

import app.settings.store.SettingsStore
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

object BooleanDisposer : SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        if (!emitter.isDisposed) {
            val value = SettingsStore.getInstance().readFlag()
            emitter.onSuccess(value)
        }
    }
}
