package app.cylelor.ui

import app.media.model.DownloadEntry
import app.media.track.MediaTrack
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
            val all = ArrayList<MediaTrack>()
            all.addAll(SelectionManager.get().selected)
            fragment.removeQueue = RemoveTaskQueue()
            fragment.removeQueue?.let { it.enqueueRemoveTasks(fragment.requireActivity(), all, LoadCallback(all)) }
        } catch (ignored: Exception) {
        }
    }

    inner class LoadCallback(private val files: MutableList<*>) : ResultCallback<DownloadEntry> {
        val owner: ImageCleanFragment get() = fragment

        override fun accept(result: DownloadEntry?) {
            val source = result as DownloadEntry
            val iterator = Ref.ObjectRef<Iterator<*>>()
            iterator.element = files.iterator()
            ScopeHelper.launch(LoadEntries(this, iterator, source, null))
        }
    }
}
