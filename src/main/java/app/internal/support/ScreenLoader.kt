package app.internal.support

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Action

/** Reads the online config's status ([LifecycleGate.fetchStatus]); [BooleanRunnableConsumer] runs [screen] when it allows. */
class ScreenLoader(private val receiver: SyncReceiver, private val screen: Runnable) : Action {
    override fun run() {
        LifecycleGate.fetchStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BooleanRunnableConsumer(receiver, screen), ErrorLogger.INSTANCE)
    }
}
