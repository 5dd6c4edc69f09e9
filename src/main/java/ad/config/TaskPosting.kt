package ad.config

import android.os.Handler
import app.ad.loader.task.AdTask

// Starts the task on the handler's thread.
internal fun Handler.postTask(task: AdTask) {
    post { task.start() }
}
