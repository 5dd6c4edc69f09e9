/*
 * Adapts an RxJava Scheduler to Executor. The Disposable from scheduleDirect is dropped, so
 * commands cannot be cancelled through this executor.
 */
package app.core.internal.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/**
 * 把任务交给 RxJava 的 Scheduler 执行
 */
class SchedulerExecutor(private val scheduler: Scheduler) : Executor {
    override fun execute(command: Runnable) {
        scheduler.scheduleDirect(command)
    }
}
