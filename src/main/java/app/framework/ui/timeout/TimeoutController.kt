/*
 * timeout launches a delay in the given scope and returns its job and flag. onTimeout runs only if
 * its compareAndSet from false wins, so setting the flag first or cancelling the job stops it.
 */
package app.framework.ui.timeout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 超时检测：到时且未被标记时执行超时回调
 */
class TimeoutController(private val scope: CoroutineScope) {

    class Timer(val job: Job, val flag: AtomicBoolean)

    fun timeout(millis: Long, onTimeout: () -> Unit): Timer {
        val flag = AtomicBoolean(false)
        val job = scope.launch {
            delay(millis)
            if (flag.compareAndSet(false, true)) onTimeout()
        }
        return Timer(job, flag)
    }
}
