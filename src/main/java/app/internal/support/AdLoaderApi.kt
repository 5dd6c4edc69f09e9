package app.internal.support

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** Result of the expiry check of [SyncTask]: on true the chain goes on with [next]. */
class AdLoaderApi(private val receiver: SyncReceiver, private val next: Action) : Consumer<Boolean> {
    override fun accept(goOn: Boolean) {
        if (goOn) next.run()
    }
}
