package app.internal.support

import io.reactivex.rxjava3.functions.Action

/** Runs the chain's load step behind the online config's switch: [ConditionalRunnable], then [AsyncLoadRunnable]. */
object WeightedPool {
    fun start(receiver: SyncReceiver, next: Action) = ConditionalRunnable(receiver, AsyncLoadRunnable(receiver, next)).run()
}
