/*
 * Runs removals of media entries one at a time. enqueueRemoveTasks fills pendingTasks and calls
 * processNext. processNext takes the head task, records it as currentTask and starts it with a
 * RemoveResultCallback, which calls processNext again when the task ends. startRemove gives each
 * removal an OpenFileFragment status handler. When a status asks for confirmation, that handler
 * puts a RemoveConfirmListener on the task, and handleActivityResult later passes the user's
 * answer to it through currentTask.
 */
package gallery.remove.flow

import android.app.Activity
import android.content.Context
import app.log3.AppLog
import app.media.track.MediaTrack
import app.media.track.ResultCallback
import app.gallery.job.MediaRemover
import app.gallery.media.job.request.RemoveParams
import app.gallery.media.job.request.RemoveRequest
import app.gallery.media.job.target.RemoveTarget
import app.media.model.DownloadEntry
import com.vellafen.gallery.bean.GalleryConstants
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue

class RemoveTaskQueue() {
    /**
     * Holds tasks waiting to start, in enqueue order, and processNext drains them one per call.
     */
    val pendingTasks = LinkedBlockingQueue<RemoveTask>()
    /**
     * Holds the last task started by processNext, which handleActivityResult uses to route the
     * confirmation answer. It is not cleared when the task ends.
     */
    var currentTask: RemoveTask? = null

    companion object{
        const val DEFAULT_FLAG=0

        init {
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 129)
        }
    }

    fun enqueueRemoveTasks(
        context: Context,
        trackList: List<MediaTrack>,
        callback: ResultCallback<DownloadEntry>
    ) {
        // Tracks with a null source are skipped, so a list with no sources only triggers
        // processNext on whatever is already queued.
        for (trackItem in trackList) {
            trackItem.source?.let {
                val removeTask = RemoveTask(it)
                pendingTasks.add(removeTask)
            }
        }
        processNext(context, callback)
    }

    fun processNext(context: Context, callback: ResultCallback<DownloadEntry>) {
        AppLog.error(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 39),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 229) + pendingTasks.size
        )
        // An empty queue does nothing, which ends the chain of processNext calls.
        if (!pendingTasks.isEmpty()) {
            val task = pendingTasks.poll()
            task?.let {
                AppLog.error(
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 144),
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 90) +
                        task.item.startTime
                )
                currentTask = task
                // poll has already taken the head. Equality compares only startTime, so this
                // removes one further queued task with the same startTime, if there is one.
                pendingTasks.remove(task)
                // The callback keeps this queue and the caller's callback so that, when the task
                // ends, it can report the result and then call processNext.
                val resultCallback = RemoveResultCallback<Boolean>(
                    task = task, queue = this,
                    context = context,
                    callback = callback
                )
                startRemove(context, task, resultCallback)
            }
        }
    }

    // Result of the user's confirmation for the current task.
    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        // Only request code 100 is handled. RESULT_OK counts as a yes, and any other result code
        // counts as a no.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                AppLog.error(
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 167),
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 170) +
                        currentTask?.item?.startTime
                )
                // invoke returns Unit, so this is non-null exactly when currentTask and its
                // callback both exist. In that case the answer has been delivered.
                if (currentTask?.callback?.invoke(true) != null) {
                    return
                }
                AppLog.error(
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 115),
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 93)
                )
                return
            }
            AppLog.error(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 135),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 238) +
                    currentTask?.item?.startTime
            )
            // Same test with a no answer. A missing task or callback falls through to the log
            // below.
            if (currentTask?.callback?.invoke(false) != null) {
                return
            }
            AppLog.error(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 36),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 0)
            )
        }
    }

    fun startRemove(context: Context, task: RemoveTask, callback: ResultCallback<Boolean>) {
        AppLog.error(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 2),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 19) + task.item.startTime
        )
        val item = task.item
        // Each call builds a new remover and status handler. The handler keeps this queue, the
        // task and the callback so that a later confirmation can restart the same removal.
        val remover = MediaRemover()
        val request = RemoveRequest(
            item,
            context,
            OpenFileFragment(queue = this, task = task, context = context, callback = callback)
        )
        val target = RemoveTarget(request.entry)
        remover.execute(RemoveParams(target, request.context, request.onStatus))
    }

    /**
     * One queued removal. callback is set only when a status asks the user to confirm.
     */
    class RemoveTask(
        val item: DownloadEntry,
        var callback: ((Boolean) -> Unit)? = null
    ) {
        /**
         * Tasks are equal when their entries share startTime, and the callback is ignored.
         * hashCode matches this rule.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o == null || javaClass != o.javaClass) {
                return false
            }
            return item.startTime == (o as RemoveTask).item.startTime
        }

        override fun hashCode(): Int {
            return Objects.hash(item.startTime)
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 113)).append(item)
                .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 224))
                .append(callback)
            return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(8), 33, builder)
        }
    }
}

/**
 * Receives the statuses of one removal, passed as the request's onStatus.
 */
class OpenFileFragment(
    val queue: RemoveTaskQueue,
    val task: RemoveTaskQueue.RemoveTask,
    val context: Context,
    val callback: ResultCallback<Boolean>
) : (GalleryConstants.RemoveStatus) -> Unit {
    override fun invoke(status: GalleryConstants.RemoveStatus) {
        // Ordinal 0 finishes the task; ordinal 1 waits for the user's confirmation.
        when (status.ordinal) {
            0 -> {
                AppLog.error(
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 131),
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 100)
                )
                // With a RemoveResultCallback this reports the entry and starts the next task.
                callback.accept(true)
            }
            1 -> {
                AppLog.error(
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 210),
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 164)
                )
                // Nothing is reported yet, and the task waits until handleActivityResult passes
                // the user's answer to this listener. Other ordinals are ignored.
                task.callback = RemoveConfirmListener(this)
            }
        }
    }
}
