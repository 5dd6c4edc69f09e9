/*
 * Scans one public storage folder into a single ActionDecorator. execute walks the folder, turns
 * every file into a MediaTrack, sums the file sizes and hands the decorator to the consumer. The
 * four subclasses differ only in their type code, title string and folder.
 */
package app.storage.documents

import android.os.Environment
import io.reactivex.rxjava3.functions.Consumer
import app.base.di.AppComponentHolder
import app.media.track.ActionDecorator
import app.media.track.MediaTrack
import app.sync.task.base.SyncTask
import net.qiandroiddk.rufctssonar.R
import java.io.File

/** Lists the files of one public storage folder as one group of the scan: each file a track, the group its sizes' sum. */
open class FolderSyncTask(private val type: Int, private val titleRes: Int, private val folder: String) : SyncTask() {
    override fun execute(consumer: Consumer<ActionDecorator>): Boolean {
        val title = AppComponentHolder.getString(titleRes)
        val decorator = ActionDecorator(type, title, title)
        val tracks = ArrayList<MediaTrack>()
        // walkTopDown includes subfolders. A missing folder yields no files, and an unreadable
        // directory contributes no children, so the group can be empty with size 0.
        Environment.getExternalStoragePublicDirectory(folder).walkTopDown().filter(File::isFile).forEach {
            // duration holds the file's last-modified time in milliseconds, and key and group both
            // carry the title.
            tracks += MediaTrack(state = 0, type = type, key = title, group = title, duration = it.lastModified(),
                size = it.length(), summary = it.absolutePath, track = null)
        }
        decorator.priority = tracks
        decorator.size = tracks.sumOf { it.size }
        // The consumer gets exactly one decorator per call, after the walk has finished.
        consumer.accept(decorator)
        // Returns true even when no file was found.
        return true
    }

    /**
     * Every decorator passes this check.
     */
    override fun check(decorator: ActionDecorator): Boolean = true
}

class ItemLoader : FolderSyncTask(4, R.string.scan_group_pictures, Environment.DIRECTORY_PICTURES)

class MediaScanner : FolderSyncTask(5, R.string.scan_group_videos, Environment.DIRECTORY_MOVIES)

class DocumentScanner : FolderSyncTask(6, R.string.scan_group_documents, Environment.DIRECTORY_DOCUMENTS)

class DocumentsFileLoader : FolderSyncTask(7, R.string.scan_group_downloads, Environment.DIRECTORY_DOWNLOADS)
