package app.cylelor.ui

import app.media.model.DownloadEntry
import app.media.track.ResultCallback
import app.selection.SelectionManager
import app.storage.util.ScopeHelper
import gallery.remove.flow.RemoveTaskQueue
import kotlin.jvm.internal.Ref

/**
 * Copies the current selection and hands it to a new remove queue on the fragment;
 * the queue's result is processed in a launched task.
 */
class ListLoaderTask(private val fragment: ImageCleanFragment) : Runnable {
    override fun run() {
        try {
            val all = ArrayList<Any>()
            all.addAll(SelectionManager.get().selected)
            fragment.removeQueue = RemoveTaskQueue()
            fragment.removeQueue?.let { it.enqueueRemoveTasks(fragment.requireActivity(), all, LoadCallback(all)) }
        } catch (ignored: Exception) {
        }
    }

    private inner class LoadCallback(private val files: MutableList<*>) : ResultCallback<Any?> {
        override fun accept(result: Any?) {
            val source = result as DownloadEntry
            val iterator = Ref.ObjectRef<Iterator<*>>()
            iterator.element = files.iterator()
            ScopeHelper.launch(LoadEntries(this, iterator, source, null))
        }
    }
}
