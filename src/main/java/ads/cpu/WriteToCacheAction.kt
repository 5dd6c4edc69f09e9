/*
 * Serializes a list of view states to JSON with Gson and writes it to the cache file that
 * News360Impl.cacheFileFor resolves from the cache and key. write creates missing parent folders
 * and the file itself, then overwrites the file's contents. It returns true only once the bytes
 * are written; a JSON or stream error is printed and yields false.
 */
package ads.cpu

import app.core.strings.codec.base.StringDecoder
import app.log.LogHelper
import app.log.ext.logD
import app.log.ext.logE
import app.view.state.ViewState
import com.google.gson.Gson
import crypto.strings.StringDecryptor
import java.io.File
import java.io.FileOutputStream

class WriteToCacheAction(
    private val newsList: List<ViewState>,
    private val cache: News360Impl,
    private val cacheKey: String
) {

    fun write(): Boolean {
        var success = false
        val data = try {
            Gson().toJson(this.newsList)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (data != null) {
            val f = News360Impl.cacheFileFor(this.cache, this.cacheKey)
            LogHelper.logD(StringDecryptor.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 130) + f.path)
            // A null or empty path ends the call with false before any file or folder is created.
            if (f.path.isNullOrEmpty()) {
                LogHelper.logE(StringDecryptor.decode(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 54))
                return false
            }
            val file = File(f.path)
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            var fos: FileOutputStream? = null
            try {
                // Passing false as the append flag truncates the file, so each call replaces the
                // stored list instead of adding to it.
                fos = FileOutputStream(file, false)
                fos.write(data.toByteArray())
                success = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // A failure while closing is only printed, so it does not change a success flag
                // already set by the write.
                try {
                    fos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return success
    }
}
