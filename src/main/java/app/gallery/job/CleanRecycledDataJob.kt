/*
 * Purges recycled gallery items in the background. It loads every recycled row from the gallery
 * DAO, and for each item whose PositionRule.check result exceeds 7 it deletes the file and then
 * the row. Afterwards it reports the number removed to AnalyticsSink through CallBridge. run only
 * starts the coroutine and returns true at once, so callers learn nothing of the outcome. The work
 * runs under GlobalScope on the IO dispatcher, tied to no lifecycle.
 */
package app.gallery.job

import android.util.Log
import app.storage.util.FileHelper
import app.core.internal.common.AnalyticsSink
import app.data.repository.ItemRepository
import app.guard.calls.CallBridge
import app.guard.strings.StringVault
import app.rule.PositionRule
import app.task.Task
import com.vellafen.gallery.datebase.GalleryDataBase
import guard.strings.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CleanRecycledDataJob() : Task {
    override fun run(): Boolean {
        val dao = GalleryDataBase.databaseLazy.value.getGalleryDao()
        val repo = ItemRepository(dao)
        // The database and repository are obtained on the calling thread, but every query and
        // deletion happens inside this IO coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            var deleteCount = 0
            repo.dao.getRecycled().apply {
                // Logs a line that ends with the number of recycled items found.
                Log.d(StringCipher.decode(byteArrayOf(), 84), StringVault.decode(byteArrayOf(), 200) + this.size)
                this.forEach { item ->
                    // Items past the threshold are removed from disk and from the database
                    if (PositionRule.check(item.position) > 7) {
                        Log.d(
                            StringVault.decode(byteArrayOf(), 153),
                            StringCipher.decode(byteArrayOf(), 217) + item.path
                        )
                        // The count rises before the file and row are removed, and
                        // FileHelper.delete's result is not checked, so the row goes either way.
                        deleteCount++
                        FileHelper.delete(item.path)
                        repo.delete(item)
                    }
                }
            }
            // Nothing is reported when no item qualified, for example when the recycled list is
            // empty.
            if (deleteCount > 0) {
                val count = deleteCount.toString()
                CallBridge.report(
                    byteArrayOf(), 15,
                    AnalyticsSink,
                    CallBridge.createParams(byteArrayOf(), 150, count).apply {
                        put(StringCipher.decode(byteArrayOf(), 199), count)
                    })
            }
        }
        return true
    }

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 143)
        }
    }

}
