/*
 * Reads and writes image rows in the platform MediaStore through a ContentResolver. queryImages
 * takes the columns from getProjection and the content URI from imageContentUri, runs a query
 * filtered by the given path, and turns each row into an ImageItem with buildMediaItem, dropping
 * rows that fail its checks. insertImage works the other way: it copies a file into the DCIM
 * folder, inserts a row describing the copy and hands the copy to the media scanner. The class
 * holds no state of its own, so calls need no set order.
 */
package app.media.scan

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.common.file.util.FileChecks
import app.common.security.text.codec.StringCipher
import app.gallery.ImageItem
import app.storage.util.FileHelper
import java.io.File
import strings.crypto.StringDecoder

class MediaStoreHelper {
    companion object {
        init {
            // Decoded when the class is loaded; the value is not kept.
            StringCipher.decode(byteArrayOf(), 122)
        }
    }

    /**
     * Builds a new array of twelve column names on each call; queryImages passes it to the query
     * as the projection.
     */
    fun getProjection(): Array<String?> {
        val projection: ArrayList<String?> = ArrayList()
        projection.add(StringDecoder.decode(byteArrayOf(), 227))
        projection.add(StringCipher.decode(byteArrayOf(), 18))
        projection.add(StringDecoder.decode(byteArrayOf(), 43))
        projection.add(StringDecoder.decode(byteArrayOf(), 151))
        projection.add(StringCipher.decode(byteArrayOf(), 248))
        projection.add(StringDecoder.decode(byteArrayOf(), 23))
        projection.add(StringCipher.decode(byteArrayOf(), 172))
        projection.add(StringDecoder.decode(byteArrayOf(), 89))
        projection.add(StringDecoder.decode(byteArrayOf(), 175))
        projection.add(StringDecoder.decode(byteArrayOf(), 158))
        projection.add(StringDecoder.decode(byteArrayOf(), 99))
        projection.add(StringCipher.decode(byteArrayOf(), 181))
        return projection.toTypedArray()
    }

    /**
     * On API 29 (Q) and above, the URI comes from getContentUri with a decoded volume name; below
     * that, the fixed external-content URI is used.
     */
    val imageContentUri: Uri
        get() {
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = MediaStore.Images.Media.getContentUri(StringDecoder.decode(byteArrayOf(), 99))
            } else {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            return uri
        }

    /**
     * Gives Java callers the same URI under the JVM name imageUri.
     */
    @JvmName("imageUri")
    fun getImageContentUri(): Uri = imageContentUri

    /**
     * Copies the file at path into the DCIM directory under its own file name, then inserts a row
     * for the copy and starts a scan; it returns true whenever no exception is thrown.
     */
    fun insertImage(context: Context, path: String): Boolean {
        val resolver = context.contentResolver
        val dirPath = FileHelper.getDcimPath()
        val file = File(dirPath + StringDecoder.decode(byteArrayOf(), 255) + FileHelper.getFileName(path))
        FileHelper.copyFile(path, file.absolutePath)
        // One millisecond timestamp is written to three columns, so all three hold the same value.
        val timestamp = System.currentTimeMillis()
        val values = ContentValues()
        values.put(StringDecoder.decode(byteArrayOf(), 16), file.name)
        values.put(StringCipher.decode(byteArrayOf(), 124), file.name)
        values.put(StringCipher.decode(byteArrayOf(), 98), StringCipher.decode(byteArrayOf(), 22))
        values.put(StringDecoder.decode(byteArrayOf(), 221), timestamp)
        values.put(StringCipher.decode(byteArrayOf(), 114), timestamp)
        values.put(StringDecoder.decode(byteArrayOf(), 59), timestamp)
        values.put(StringCipher.decode(byteArrayOf(), 130), 0)
        values.put(StringCipher.decode(byteArrayOf(), 4), file.absolutePath)
        // The length is read after the copy, so it is the size of the new file.
        values.put(StringCipher.decode(byteArrayOf(), 45), file.length())
        resolver.insert(imageContentUri, values)
        // The scan runs asynchronously and ScanCompletedListener ignores its result, so this
        // method does not wait for indexing to finish.
        MediaScannerConnection.scanFile(context, arrayOf<String>(file.getPath()), arrayOf<String>(), ScanCompletedListener)
        return true
    }

    @SuppressLint("Range")
    fun buildMediaItem(context: Context, cursor: Cursor): ImageItem? {
        val id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 209)))
        val path = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 36)))
        if (path == null || path.isEmpty() || id < 0 || !FileChecks.isValidFile(path)) {
            return null
        }
        val size = cursor.getLong(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 70)))
        val title = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 154)))
        val url = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 56)))
        val albumPath = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 166)))
        val albumId = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 190)))
        val createTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 58)))
        val width = cursor.getLong(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 74)))
        val height = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 22)))
        if (width == 0L || height == 0L) {
            return null
        }
        // The stored time is in seconds; the item keeps milliseconds.
        return ImageItem(size, title, path, createTime * 1000, albumId, id, url, albumPath)
    }

    /**
     * Returns the images matching path in the order given by the decoded sort string, or an empty
     * list when the resolver returns no cursor.
     */
    fun queryImages(context: Context, path: String, offset: Int, limit: Int): List<ImageItem> {
        val items: MutableList<ImageItem> = ArrayList()
        val resolver = context.contentResolver
        val selection = StringCipher.decode(byteArrayOf(), 86)
        val selectionArgs: Array<String?>? = arrayOf(path)
        val sortOrder: String = StringCipher.decode(byteArrayOf(), 177)
        val projection = getProjection()
        val uri = imageContentUri
        try {
            val cursor: Cursor? = resolver.query(uri, projection, selection, selectionArgs, sortOrder)
            if (cursor == null) {
                return items
            }
            cursor.use { cursor ->
                cursor.moveToFirst()
                do {
                    val item = buildMediaItem(context, cursor)
                    // A row is kept only when buildMediaItem returns an item, its size is above
                    // zero, and isFileUrl or hasUrl is false for it.
                    if (item != null && (!item.isFileUrl() || !item.hasUrl()) && item.size > 0L) {
                        items.add(item)
                    }
                } while (cursor.moveToNext())
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
            return items
        } catch (e: Exception) {
            // A failure during the query or while reading rows is logged at debug level with the
            // exception message, and the items collected before it are returned.
            Log.d(StringDecoder.decode(byteArrayOf(), 120), StringDecoder.decode(byteArrayOf(), 111) + e.message)
        }
        return items
    }

}
