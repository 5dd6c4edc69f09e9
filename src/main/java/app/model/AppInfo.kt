/*
 * Holds one app's details and exposes alias properties over them, while the last-opened time and
 * file size are recomputed on every read by asking JunkExecutor with the app context or reading
 * the APK file's length.
 */
package app.model

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.context.getAppContext
import codec.TextDecoder
import java.io.File
import java.util.UUID

data class AppInfo(val packageName: String,
                     val appName: String,
                     val icon: Drawable,
                     val versionName: String,
                     val installTime: Long,
                     val updateTime: Long,
                     val dataSize: Long,
                     val apkPath: String,
                     val isSystemApp: Boolean,
                     val extraInfo: String?){
    init {
        // Parses the embedded UUID constant; the result is not used, a malformed value throws.
        UUID.fromString(TextDecoder.decode(byteArrayOf(), 223))
    }

    val key: String get() = packageName
    val name: String get() = appName
    val modifiedTime: Long get() = updateTime
    /**
     * JvmName gives this getter and fileSize's getter their own JVM names, since the default names
     * would clash with the explicit getLastOpened and getFileSize methods declared below.
     */
    val lastOpened: Long? @JvmName("lastOpenedTime") get() = getLastOpened()
    val fileSize: Long @JvmName("fileSizeValue") get() = getFileSize()

    fun getLastOpened(): Long?{
        return JunkExecutor.findLastOpened(getAppContext(), packageName)
    }

    fun getFileSize(): Long {
        // An empty path returns 0 without touching the file system, and File.length also gives 0
        // when the path names no existing file.
        return if(TextUtils.isEmpty(apkPath)) 0 else File(apkPath).length()
    }

    /**
     * Replaces the data-class toString with newline-separated fields, leaving out packageName, and
     * the icon appears as its Drawable's own toString text.
     */
    override fun toString(): String {
        return appName + "\n" + icon + "\n" + versionName + "\n" + installTime + "\n" + updateTime + "\n" + dataSize + "\n" + apkPath + isSystemApp + "\n" + extraInfo
    }
}
