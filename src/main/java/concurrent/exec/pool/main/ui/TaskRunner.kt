/*
 * Posts tasks to the main looper's queue, so each runs later on the main thread, in posting order.
 */
package concurrent.exec.pool.main.ui

import android.os.Handler
import android.os.Looper

/**
 * 在主线程执行任务
 */
class TaskRunner private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun execute(task: Runnable) {
        handler.post(task)
    }

    companion object {
        val instance by lazy { TaskRunner() }
    }
}
