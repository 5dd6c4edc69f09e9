/*
 * Adapts a Dispatcher to the Executor interface by handing each submitted Runnable straight to
 * dispatch.
 */
package app.executor

import java.util.concurrent.Executor

import platform.common.support.scheduler.Dispatcher

/**
 * 将任务转交给调度器执行的 Executor
 */
class TaskExecutor constructor(private val delegate: Dispatcher) : Executor {

    override fun execute(command: Runnable) {
        delegate.dispatch(command)
    }

}
