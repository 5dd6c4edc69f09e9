/*
 * Hands a Record's file to the media store and then drops its gallery row, choosing one of two
 * paths. When hasContent is true, MediaStoreHelper.insertImage is used. Otherwise
 * MediaIndexer.scanAndInsert runs only if the content string contains a fixed decoded value.
 */
package app.gallery.job

import app.context.appContext
import app.data.model.Record
import app.data.repository.ItemRepository
import app.guard.strings.StringVault
import app.media.scan.MediaIndexer
import app.media.scan.MediaStoreHelper
import app.task.Task
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlin.text.contains

class FileDeleteJob(var payload: Task.ValueHolder) : Task {
    /**
     * Unlike the other jobs, all work runs on the calling thread, so run blocks until the insert
     * and the row deletion end.
     */
    override fun run(): Boolean {
        val payload = this.payload.value
        if (payload is Record) {
            if (payload.hasContent()) {
                MediaStoreHelper().insertImage(
                    appContext,
                    payload.path!!
                )
                GalleryDataBase.databaseLazy.value.getGalleryDao().let {
                    ItemRepository(it).delete(payload)
                }
            } else {
                // When content is null or lacks the value, the let body is skipped and the record
                // stays untouched.
                payload.content?.contains(StringVault.decode(byteArrayOf(), 75))?.let {
                    if (!it) return@let
                    MediaIndexer().scanAndInsert(
                        appContext,
                        payload.path!!
                    )
                    GalleryDataBase.databaseLazy.value.getGalleryDao().let {
                        ItemRepository(it).delete(payload)
                    }
                }
            }
        }
        return true
    }

    companion object {
        init {
            StringVault.decode(byteArrayOf(), 119)
        }
    }

}
