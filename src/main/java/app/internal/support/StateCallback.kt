package app.internal.support

import io.reactivex.rxjava3.functions.Consumer

/** Result of the start checks: passed, the chain goes on with [InitTask]; else the receiver waits for the next event. */
class StateCallback(private val receiver: SyncReceiver) : Consumer<Boolean> {
    override fun accept(passed: Boolean) {
        if (passed) InitTask(receiver).run() else receiver.pendingCheck = false
    }
}
