/*
 * Keeps waiting tasks in a priority queue and starts the head task once it is ready and nothing of
 * higher priority waits. enqueue and cancelById both change the queue and then pass the head to
 * processTask. processTask then either runs the task, defers a priority-1 task by 150 ms through a
 * main-looper message with what 1, or leaves it queued. handleMessage returns such a deferred task
 * to processTask with alreadyDelayed set. pendingDepth is shared across these calls.
 */
package app.dispatch.queue

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.base.log.LogFacade
import app.executor.TaskHandler
import app.util.text.codec.runtime.StringDecoder
import java.util.PriorityQueue
import runtime.text.TextDecoder

// Undoes the chained XOR used for inline string constants.
private fun xorDecode(bytes: ByteArray, key: Int): String {
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}

object TaskScheduler : Handler.Callback {

    /** Bundle key under which a caller keeps the id of the task it enqueued. */
    const val TASK_ID_KEY = "task_id"

    @JvmField
    val instance: TaskScheduler = this

    private val logger = LogFacade.createLogger(xorDecode(byteArrayOf(), 75))

    /**
     * 5 is only the initial capacity. TaskComparator keeps the highest priority at the head.
     */
    private val queue: PriorityQueue<Task> by lazy {
        PriorityQueue(5, TaskComparator)
    }

    private val handler: Handler by lazy {
        TaskHandler(this, Looper.getMainLooper())
    }

    // Number of consecutive attempts that found the head task not ready.
    private var pendingDepth = 0

    /**
     * Returns true for every message, so each one counts as handled even when what is not 1.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            logger.log("${xorDecode(byteArrayOf(), 192)}${msg.obj}")
            processTask(msg.obj as Task, alreadyDelayed = true)
        }
        return true
    }

    fun enqueue(task: Task) {
        logger.log("${xorDecode(byteArrayOf(), 111)}$task")
        synchronized(this) {
            queue.add(task)
        }
        // Passes the head rather than the added task, so a newly added lower-priority task just
        // waits.
        queue.peek()?.let { processTask(it, alreadyDelayed = false) }
    }

    fun cancelById(id: Int) {
        run {
            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next()
                if (task.id == id) {
                    logger.log("${xorDecode(byteArrayOf(), 63)}$task")
                    iterator.remove()
                    // Drops any deferred message still carrying this task, so the handler does not
                    // bring it back later.
                    handler.removeMessages(1, task)
                    return@run
                }
            }
        }
        logger.log("${xorDecode(byteArrayOf(), 163)} $id")

        queue.peek()?.let { processTask(it, alreadyDelayed = false) }
    }

    fun processTask(task: Task, alreadyDelayed: Boolean) {
        if (task.state != 1) {
            // The counter goes 1, 2, 3, 4 on successive not-ready checks, so the fifth one in a
            // row cancels the task.
            if (pendingDepth > 3) {
                logger.log(TextDecoder.decode(byteArrayOf(), 132))
                cancelById(task.id)
            } else {
                pendingDepth += 1
            }
            logger.log("${xorDecode(byteArrayOf(), 163)} $task${StringDecoder.decode(byteArrayOf(), 162)}$pendingDepth")
            return
        }

        pendingDepth = 0
        // Priority-1 tasks are deferred briefly unless they already went through the handler.
        val duration = if (alreadyDelayed || task.priority != 1) 0L else 150L
        logger.log("${xorDecode(byteArrayOf(), 8)},$task${xorDecode(byteArrayOf(), 138)}$duration")

        // Example: a priority-1 task from enqueue gets 150 ms and returns here. When its message
        // arrives, alreadyDelayed makes the delay 0 and processing continues.
        if (duration != 0L) {
            val msg = handler.obtainMessage(1)
            msg.obj = task
            handler.sendMessageDelayed(msg, duration)
            return
        }

        // Scans every queued task, because a PriorityQueue iterator is unordered. With a
        // priority-5 task queued, a priority-2 task returns here.
        val hasHigherPriority = queue.any { it.priority > task.priority }
        if (hasHigherPriority) {
            logger.log("${xorDecode(byteArrayOf(), 8)} ${task.name} ${xorDecode(byteArrayOf(), 91)}")
            return
        }

        logger.log(StringDecoder.decode(byteArrayOf(), 189) + task.state + StringDecoder.decode(byteArrayOf(), 58) + task)
        if (task.state == 1) {
            logger.logWarning("$task${TextDecoder.decode(byteArrayOf(), 176)}")
            // Setting state to 2 before running means any later check of this task takes the
            // not-ready branch instead of running it again.
            task.state = 2
            task.action.run()
        }
    }
}
