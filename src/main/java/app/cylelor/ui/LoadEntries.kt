/*
 * A coroutine step run after a file is deleted. It advances a shared iterator to its end,
 * deselecting and removing each track whose source equals the deleted entry and republishing the
 * model's decorator. The iterator sits in a Ref, so its progress is shared with whoever created
 * it. The loading view is hidden only once nothing is left selected.
 */
package app.cylelor.ui

import app.media.model.DownloadEntry
import app.media.track.MediaTrack
import app.selection.SelectionManager
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * 一个文件删除完成后：把对应条目移出选择与列表并刷新列表；选择清空后关闭加载框
 */
class LoadEntries(
    private val callback: ListLoaderTask.LoadCallback,
    private val iterator: Ref.ObjectRef<Iterator<*>>,
    private val source: DownloadEntry,
    completion: Continuation<Unit>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val model = ImageCleanFragment.modelOf(callback.owner)
        while (iterator.element.hasNext()) {
            val track = iterator.element.next() as MediaTrack
            if (track.source == source) {
                SelectionManager.instance.deselect(track)
                model.decorator?.tracks?.remove(track)
                model.itemsLiveData.value = model.decorator
            }
        }
        if (SelectionManager.instance.selected.isEmpty()) {
            callback.owner.hideLoading()
        }
    }
}
