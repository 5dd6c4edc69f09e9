package app.task

import java.util.concurrent.Executors

/** Runs the submitted tasks one after another on a background thread. */
class TaskSerializer {
    fun submit(task: Task) {
        executor.execute { task.run() }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
