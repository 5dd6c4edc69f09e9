package app.media.scan

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.media.model.Cookie

// Reads one image row as its album: id, name and the image used as cover
class MediaDataSource {
    val projection = arrayOf(
        MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA
    )

    fun queryImage(context: Context, cursor: Cursor): Cookie = Cookie(
        name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)) ?: "",
        value = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: "",
        domain = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: ""
    )
}
