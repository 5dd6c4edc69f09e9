/*
 * Deletes one record's file and then its database row on the IO dispatcher, reading the record
 * from the payload holder when run is called.
 */
package app.gallery.job

import app.storage.util.FileHelper
import app.data.model.Record
import app.data.repository.ItemRepository
import app.task.Task
import com.vellafen.gallery.datebase.GalleryDataBase
import guard.strings.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CompletelyDeleteJob(var payload: Task.ValueHolder) : Task {
    override fun run(): Boolean {
        // A payload that is not a Record, including null, is skipped, yet run still returns true.
        val payload = this.payload.value
        if (payload is Record) {
            // run returns before this coroutine finishes, so the deletion may still be pending.
            GlobalScope.launch(Dispatchers.IO) {
                // The database record is dropped only when the file itself was deleted
                if (FileHelper.delete(payload.path)) {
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
            StringCipher.decode(byteArrayOf(), 235)
        }
    }

}
