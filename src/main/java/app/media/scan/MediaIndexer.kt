/*
 * Reads video rows from the external media store into entries and registers a copied file as a new
 * video row.
 */
package app.media.scan

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.media.model.DownloadEntry
import app.storage.util.FileHelper
import java.io.File

class MediaIndexer {
    fun getContentUri(): Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    /**
     * Each column is looked up by name, so the query's projection must include all six or
     * getColumnIndexOrThrow throws; DATE_ADDED is stored in seconds and multiplied by 1000, so
     * 1000 becomes 1,000,000 milliseconds.
     */
    fun fromCursor(context: Context, cursor: Cursor): DownloadEntry = DownloadEntry(
        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)),
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)),
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)),
        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)) * 1000,
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)),
        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
    )

    // Copies the file back to DCIM and adds it to the media store
    fun scanAndInsert(context: Context, path: String) {
        // The copy keeps the source file's name inside DCIM, and it must finish before the values
        // are built because SIZE reads the copy's length.
        val file = File(FileHelper.getDcimPath(), FileHelper.getFileName(path))
        FileHelper.copyFile(path, file.absolutePath)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DATA, file.absolutePath)
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.SIZE, file.length())
            put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        }
        context.contentResolver.insert(getContentUri(), values)
    }
}
