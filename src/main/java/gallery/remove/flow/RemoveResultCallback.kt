/*
 * Finishes one removal task. It reports the task's entry, or null, to the caller's callback, then
 * tells the queue to start the next pending task, so tasks run one after another.
 */
package gallery.remove.flow

import android.content.Context
import app.log3.AppLog
import app.media.track.ResultCallback
import app.media.model.DownloadEntry

class RemoveResultCallback<T>(
    val task: RemoveTaskQueue.RemoveTask,
    val queue: RemoveTaskQueue,
    val context: Context,
    val callback: ResultCallback<DownloadEntry>
) :
    ResultCallback<Boolean> {
    override fun accept(result: Boolean?) {
        AppLog.error(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 38),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 113) +
                task.item.startTime +
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 103) + result
        )
        // The check receives result. When it passes, the caller gets task.item, otherwise null, so
        // the caller sees one report per task either way.
        if (o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.ooO0o00(byteArrayOf(), 45, result)) {
            callback.accept(task.item)
        } else {
            callback.accept(null)
        }
        // Runs after every report, whatever the outcome. Without it the remaining pending tasks
        // would never start.
        queue.processNext(context, callback)
    }
}
