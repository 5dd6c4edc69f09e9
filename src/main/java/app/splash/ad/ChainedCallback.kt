/*
 * Ignores the Boolean result and runs a fixed sequence: the first action, a shared counter
 * decrement, then the second action.
 */
package app.splash.ad

import app.media.track.ResultCallback
import java.util.concurrent.atomic.AtomicInteger

class ChainedCallback<T>(
    private val beforeAction: Runnable,
    private val counter: AtomicInteger,
    private val afterAction: Runnable
) : ResultCallback<Boolean?> {
    override fun accept(result: Boolean?) {
        beforeAction.run()
        counter.decrementAndGet()
        afterAction.run()
    }
}
