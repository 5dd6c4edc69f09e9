package app.internal.support

import io.reactivex.rxjava3.functions.Action

/**
 * As an Action, starts the pool's step with owner and next.
 */
class ChainRunner(private val owner: SyncReceiver, private val pool: WeightedPool, private val next: Action) : Action {
    override fun run() = pool.start(owner, next)
}
