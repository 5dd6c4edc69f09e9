/*
 * File utilities that find the public DCIM path, take the file name from a path, delete
 * recursively, and copy a file through byte streams with a Boolean result.
 */
package app.storage.util

import android.os.Environment
import android.util.Log
import app.strings.StringDecryptor
import util.strings.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileHelper {
    @JvmStatic
    fun getDcimPath(): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
    }

    @JvmStatic
    fun getFileName(path: String): String {
        // Cuts after the later of the last forward slash or backslash, so "a/b\\c.jpg" gives
        // "c.jpg"; with neither separator, -1 + 1 = 0 keeps the whole path.
        return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)
    }

    /**
     * A null path returns false without touching the file system; directories are removed together
     * with their contents.
     */
    @JvmStatic
    fun delete(path: String?): Boolean = path != null && File(path).deleteRecursively()

    @JvmStatic
    fun copyFile(path: String, newPath: String): Boolean {
        return try {
            val file = File(path)
            // A source that is missing, not a regular file or unreadable fails early, before
            // newPath is opened.
            if (!file.exists() || !file.isFile || !file.canRead()) {
                return false
            }

            val input = FileInputStream(path)
            val fos = FileOutputStream(newPath)
            val buf = ByteArray(1024)
            // Copies in 1024-byte chunks until read returns -1; a short last read writes only the
            // bytes it got.
            while (true) {
                val read = input.read(buf)
                if (-1 == read) break
                fos.write(buf, 0, read)
            }
            input.close()
            fos.flush()
            fos.close()

            true
        } catch (ex: Exception) {
            // Any exception is logged at debug level with its message and reported as false.
            Log.d(StringDecoder.decode(byteArrayOf(), 35), StringDecryptor.decrypt(byteArrayOf(), 209) + ex.message)
            false
        }
    }

}
