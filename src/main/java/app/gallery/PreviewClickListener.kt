/*
 * Deletes the media shown in the preview when clicked. A background coroutine queues a
 * FileDeleteJob, then on the main thread notifies the listener registry, posts a Flag event and
 * opens a bottom sheet.
 */
package app.gallery

import android.view.View
import app.util.flag.Flag
import app.gallery.preview.PreviewActivity
import app.task.TaskSerializer
import app.task.ValueHolder
import app.gallery.job.DeleteRequest
import app.gallery.job.FileDeleteJob
import app.task.ListenerRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import oooo0000.o0O0o0O.oO0ooO0o

/**
 * Click listener for preview/delete button.
 */
class PreviewClickListener(val owner: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Queue the delete job, then update listeners and the UI on the main thread
        GlobalScope.launch {
            // The item at currentIndex is wrapped in a DeleteRequest, taken back out and held in a
            // ValueHolder for the job.
            TaskSerializer().submit(FileDeleteJob(ValueHolder(DeleteRequest(owner.mediaList.get(owner.currentIndex)).item)))
            withContext(Dispatchers.Main) {
                val media = owner.mediaList.get(owner.currentIndex)
                ListenerRegistry.getInstance().notifyListeners(media)
                EventBus.getDefault().post(Flag(true))
                // Both callbacks are IndexedNoopAction instances with indexes 0 and 1, so neither
                // does anything.
                PreviewActivity.showBottomSheet(owner, oO0ooO0o.oOo0o0O0(byteArrayOf(), 24), IndexedNoopAction.NOOP, IndexedNoopAction.ONE)
            }
        }

    }
}
