/*
 * Queries MediaStore files for rows with a name, path and size, turns each row that is a readable
 * APK archive into an ApkTrack, and hands it to the tracker. execute owns the cursor and closes it
 * in finally. createItem handles one row: it checks the size and the file, then reads package and
 * installed-state data. check deletes each file path held in a track's MediaTrack list.
 */
package app.media.scan2

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.util.Log
import app.base.di.AppComponentHolder
import app.base.util.CountdownFormatter
import app.media.track.ActionDecorator as ApkTrack
import app.media.track.MediaTrack
import app.storage.util.FileCacheUtils
import app.support.text.codec.strings.TextDecoder
import app.sync.task.base.SyncTask
import io.reactivex.rxjava3.functions.Consumer
import guard.strings.StringDecoder

class MediaFileLoader : SyncTask() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 222)
        }
    }

    /**
     * Returns false only when the query gives no cursor. Any exception during the query or the
     * loop is printed and still ends in true. Rows already passed to the tracker stay delivered.
     */
    override fun execute(tracker: Consumer<ApkTrack>): Boolean {
        var cursor: Cursor? = null
        try {
            val external = MediaStore.Files.getContentUri(
                TextDecoder.decode(byteArrayOf(), 0)
            )

            // Which columns to return
            val projection = arrayOf<String>(
            )

            // Which rows to return
            val selection = StringDecoder.decode(byteArrayOf(), 127) // Selection criteria
            val selectionArgs = arrayOf<String>()
            val sortOrder: String? = null

            cursor = AppComponentHolder.baseAppComponent.appContext().contentResolver.query(
                external,
                projection,
                selection,
                selectionArgs,
                sortOrder,
            )
            if (cursor == null) {
                Log.i(
                    StringDecoder.decode(byteArrayOf(), 254),
                    StringDecoder.decode(byteArrayOf(), 215)
                )
                return false
            }
            // getColumnIndexOrThrow throws when a column is absent. The catch below absorbs that
            // before any row is read.
            val nameColumn =
                cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 97))
            val pathColumn =
                cursor.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 98))
            val sizeColumn =
                cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 227))

            while (cursor.moveToNext()) {

                val name = cursor.getString(nameColumn)
                val path: String = cursor.getString(pathColumn)
                val size = cursor.getLong(sizeColumn)
                Log.i(
                    StringDecoder.decode(byteArrayOf(), 120),
                    StringDecoder.decode(byteArrayOf(), 85) + name
                            + StringDecoder.decode(byteArrayOf(), 139)
                            + path
                            + StringDecoder.decode(byteArrayOf(), 229)
                            + size
                )

                // Builds the track for the APK file at this path, if it can be read.
                val item = createItem(name, size, path)
                if (item != null) {
                    tracker.accept(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the cursor on both the normal path and the exception
            // path.
            cursor?.close()
        }
        return true
    }


    /**
     * Returns null for a non-positive size, a missing or non-regular file, or an archive the
     * package manager cannot parse. Otherwise it returns one ApkTrack holding a single MediaTrack.
     * For example, size 0 stops at the first check without touching the file system.
     */
    fun createItem(
        name: String,
        size: Long,
        path: String,
    ): ApkTrack? {
        if (size <= 0) {
            Log.d(
                StringDecoder.decode(byteArrayOf(), 245),
                TextDecoder.decode(byteArrayOf(), 164)
            )
            return null
        }
        val context = AppComponentHolder.baseAppComponent.appContext()
        val file = CountdownFormatter.getFileByPath(path)
        // An archive is parsed only for an existing regular file. A failure inside
        // getPackageArchiveInfo is treated the same as having no info.
        val info: PackageInfo? = if (file?.exists() == true && file.isFile) {
            try {
                context.packageManager?.getPackageArchiveInfo(path, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (info == null) {
            Log.d(
                TextDecoder.decode(byteArrayOf(), 55),
                TextDecoder.decode(byteArrayOf(), 39)
            )
            return null
        }

        val enabledContext = AppComponentHolder.baseAppComponent.appContext()
        val packageName: String = info.packageName
        // An app that is not installed counts as disabled.
        val enabled = try {
            enabledContext.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: Exception) {
            false
        }
        // versionName 2.1 gives "v2.1 " followed by one of two suffix strings chosen by enabled. A
        // null versionName gives "vnull ".
        val version = "v${info.versionName} " + if (enabled) {
            StringDecoder.decode(byteArrayOf(), 203)
        } else {
            StringDecoder.decode(byteArrayOf(), 153)
        }

        // The file path is stored in the mimeType field, which check uses to find the file to
        // delete.
        val tracks = mutableListOf(
            MediaTrack(
                state = 0,
                type = 6,
                name = StringDecoder.decode(byteArrayOf(), 15),
                track = version,
                size = size,
                mimeType = path,
            )
        )

        val iconContext = AppComponentHolder.baseAppComponent.appContext()
        val icon: Drawable? = try {
            // Only NameNotFoundException falls back to a null icon. Other exceptions pass to
            // execute's catch.
            info.applicationInfo!!.loadIcon(iconContext.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        return ApkTrack(
            5,
            name,
            packageName,
            icon,
            size,
            tracks = tracks,
        )
    }

    /**
     * Returns true when tracks is null. Returns false as soon as a deletion throws, and paths
     * deleted before that stay deleted.
     */
    override fun check(track: ApkTrack): Boolean {
        try {
            track.tracks?.forEach { track ->
                FileCacheUtils.delete(track.mimeType)
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }
}
