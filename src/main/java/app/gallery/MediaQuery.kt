/*
 * Reads media records from the platform content resolver into lists of DownloadEntry, through one
 * lazily built shared instance. queryMedia builds its own projection and sort order and converts
 * rows with the MediaIndexer, while queryItems takes the URI, projection and row conversion from
 * the MediaStoreHelper. Both limit the query to one bucket unless given the Int.MIN_VALUE
 * sentinel. Both keep only entries with a positive size, and on any exception they log it and
 * return whatever was gathered.
 */
package app.gallery

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.util.Log
import app.media.model.DownloadEntry
import app.media.scan.MediaDataSource
import app.media.scan.MediaIndexer
import app.media.scan.MediaStoreHelper
import app.media.scan.VideoCursorReader
import app.util.text.StringDecryptor
import core.text.StringDecoder
import kotlin.LazyThreadSafetyMode

class MediaQuery {

    companion object {
        /**
         * LazyThreadSafetyMode.NONE skips locking, so a race on first access from two threads
         * could build two instances.
         */
        val instance: MediaQuery by lazy(LazyThreadSafetyMode.NONE) {
            MediaQuery()
        }

        @JvmName("obtain")
        fun getInstance(): MediaQuery = instance

        init {
            StringDecoder.decode(ByteArray(0), 183)
        }
    }

    /**
     * Only queryHelper and itemBuilder are used by the queries below; all four are public vars and
     * can be replaced.
     */
    var queryHelper: MediaStoreHelper = MediaStoreHelper()
    var itemBuilder: MediaIndexer = MediaIndexer()
    var mediaLoader: MediaDataSource = MediaDataSource()
    var extractor: VideoCursorReader = VideoCursorReader()

    fun queryMedia(context: Context, bucketId: String, start: Int, count: Int): List<DownloadEntry> {
        val results = ArrayList<DownloadEntry>()
        val resolver = context.applicationContext.contentResolver
        var bucketFilter: String? = null
        var bucketArgs: Array<String>? = null
        // The string form of Int.MIN_VALUE, "-2147483648", means all buckets: selection and args
        // stay null and the resolver returns every row, while any other id is bound as the single
        // argument.
        if (bucketId != Int.MIN_VALUE.toString()) {
            bucketFilter = StringDecryptor.decode(ByteArray(0), 200)
            bucketArgs = arrayOf(bucketId)
        }
        val projection = ArrayList<String>().apply {
            add(StringDecoder.decode(ByteArray(0), 212))
            add(StringDecryptor.decode(ByteArray(0), 84 ))
            add(StringDecoder.decode(ByteArray(0), 17 ))
            add(StringDecryptor.decode(ByteArray(0), 219))
            add(StringDecoder.decode(ByteArray(0), 159))
            add(StringDecoder.decode(ByteArray(0), 0))
            add(StringDecryptor.decode(ByteArray(0), 51))
            add(StringDecryptor.decode(ByteArray(0), 234))
            add(StringDecryptor.decode(ByteArray(0), 176))
        }
        val projectionArray = projection.toTypedArray()
        val sortOrder = StringDecoder.decode(ByteArray(0), 22)
        val contentUri = itemBuilder.getContentUri()

        return try {
            val cursor: Cursor? = resolver.query(
                contentUri,
                projectionArray,
                bucketFilter,
                bucketArgs,
                sortOrder
            )
            // A null cursor falls through the elvis to the empty list; otherwise rows are walked
            // from the first one, and use closes the cursor even if conversion throws.
            cursor?.use {
                it.moveToFirst()
                do {
                    val record = itemBuilder.fromCursor(context, it)
                    // An entry is kept when either flag is set and its size is positive, so
                    // zero-byte rows are dropped.
                    if ((record.isFileUrl || record.hasUrl) && record.size > 0) {
                        results.add(record)
                    }
                } while (it.moveToNext())
                if (!it.isClosed) {
                    it.close()
                }
                results
            } ?: results
        } catch (ex: Exception) {
            Log.d(StringDecryptor.decode(ByteArray(0), 12), StringDecryptor.decode(ByteArray(0), 98) + ex.message)
            results
        }
    }

    fun queryItems(context: Context, bucketId: String, start: Int, count: Int): List<DownloadEntry> {
        val results = ArrayList<DownloadEntry>()
        val contentUri = queryHelper.getImageContentUri()
        val columns = queryHelper.getProjection()
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        if (bucketId != Int.MIN_VALUE.toString()) {
            selection = StringDecryptor.decode(ByteArray(0), 45)
            selectionArgs = arrayOf(bucketId)
        }
        val sortOrder = StringDecoder.decode(ByteArray(0), 75)

        try {
            val resolver: ContentResolver = context.applicationContext.contentResolver
            val cursor: Cursor? = resolver.query(contentUri, columns, selection, selectionArgs, sortOrder)
            cursor?.let {
                // Starting from the cursor's initial position, moveToNext visits each row, and an
                // empty cursor gives no iterations.
                while (it.moveToNext()) {
                    val item = queryHelper.buildMediaItem(context, it)
                    // Unlike queryMedia, this skips entries with both flags set, then drops null
                    // items and non-positive sizes.
                    if (item != null && item.isFileUrl && item.hasUrl) continue
                    if (item != null && item.size > 0) {
                        results.add(item)
                    }
                }
                it.close()
            }
        } catch (ex: Exception) {
            Log.d(StringDecoder.decode(ByteArray(0), 123), StringDecryptor.decode(ByteArray(0), 65) + ex.message)
        }
        return results
    }
}
