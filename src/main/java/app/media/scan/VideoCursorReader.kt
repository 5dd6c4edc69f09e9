package app.media.scan

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.media.model.Cookie

// Reads one video row: the path is the cover of the video album
class VideoCursorReader {
    val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA)

    fun queryVideo(context: Context, cursor: Cursor): Cookie = Cookie(
        name = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)).toString(),
        domain = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)) ?: ""
    )
}
