package ads.dialog.host

import android.os.Bundle
import app.dispatch.queue.Task
import app.dispatch.queue.TaskScheduler

/**
 * Schedules the given runnable as a task and stores the task id in the bundle.
 */
class SaveIndexTask(private val bundle: Bundle, private val runnable: Runnable) :
        Runnable {
    override fun run() {
        // Bytes are XOR-chained; undo back to front, then apply the key to the first byte
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (76 xor bytes[0].toInt()).toByte()
        val name = String(bytes, Charsets.UTF_8)
        val task: Task = Task(name, 1).apply { setAction(runnable) }
        bundle.putInt(TaskScheduler.TASK_ID_KEY, task.id)
        TaskScheduler.instance.enqueue(task)
    }
}
