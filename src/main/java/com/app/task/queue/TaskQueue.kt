/*
 * Runs queued Runnables on the main thread, the lowest priority number first. Each add posts one
 * next() call, so each add leads to one poll. If add(5) and then add(1) happen before the main
 * thread runs, the first posted call runs priority 1 and the second runs priority 5.
 */
package com.app.task.queue

import android.os.Handler
import android.os.Looper
import com.app.task.entry.QueueTask
import java.util.PriorityQueue

/**
 * 主线程上按优先级依次执行的任务队列
 */
class TaskQueue {

    private val tasks = PriorityQueue<QueueTask>(11, compareBy { it.priority })
    private val handler = Handler(Looper.getMainLooper())

    fun add(task: QueueTask) {
        synchronized(tasks) { tasks.add(task) }
        handler.post { next() }
    }

    private fun next() {
        // The lock covers only the poll; the task itself runs outside it.
        val task = synchronized(tasks) { tasks.poll() } ?: return
        task.action.run()
    }

    companion object {
        private val instance = TaskQueue()

        fun instance(): TaskQueue = instance
    }
}
