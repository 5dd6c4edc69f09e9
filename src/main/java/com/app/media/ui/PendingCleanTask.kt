/*
 * Runs after deletion is confirmed. It snapshots the current selection and gives it to a new
 * RemoveTaskQueue stored on the fragment. It then handles each result callback by matching the
 * reported source against the snapshot.
 */
package com.app.media.ui

import app.media.model.DownloadEntry
import app.media.track.ResultCallback
import app.selection.SelectionManager
import com.vellafen.module.cyleLor.VideoCleanFragment
import gallery.remove.flow.RemoveTaskQueue

/**
 * 视频页确认删除后：逐个删除选中的文件，删掉的移出选择与列表；选择清空后关闭加载框（同图片页）
 */
class PendingCleanTask(private val fragment: VideoCleanFragment) : Runnable {
    override fun run() {
        // A copy, so deselecting inside the callback does not change the list being iterated.
        val files = ArrayList(SelectionManager.instance.selected)
        fragment.removeTaskQueue = RemoveTaskQueue()
        fragment.removeTaskQueue?.enqueueRemoveTasks(fragment.requireActivity(), files, ResultCallback<DownloadEntry> { source ->
            val model = fragment.mModel
            for (track in files) {
                // Every snapshot entry with the reported source is deselected and removed from the
                // list. The live data is reassigned so its observers redraw the list.
                if (track.source == source) {
                    SelectionManager.instance.deselect(track)
                    model.decorator?.tracks?.remove(track)
                    model.itemsLiveData.value = model.decorator
                }
            }
            // Checked after every result, so the loading view is hidden once nothing remains
            // selected.
            if (SelectionManager.instance.selected.isEmpty()) {
                fragment.hideLoading()
            }
        })
    }
}
