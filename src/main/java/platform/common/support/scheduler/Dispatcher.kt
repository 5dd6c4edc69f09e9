package platform.common.support.scheduler

/** Runs the tasks handed to it on its own scheduler. */
interface Dispatcher {
    fun dispatch(task: Runnable)
}
