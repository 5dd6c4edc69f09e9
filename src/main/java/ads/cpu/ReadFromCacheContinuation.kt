/*
 * Loads the cached list of ViewState objects for one line id from a file on disk and parses it
 * from JSON with Gson. The path comes from News360Impl.cacheFileFor and is logged before use.
 * Existence is checked in up to three ways, in this order: the plain File, then the File returned
 * by FileDeleter.resolveFile, then, on API 29+, a content resolver probe. An existing file is read
 * into one buffer, decoded with a named charset and parsed through NewsListTypeToken. Read and
 * parse errors are caught and turn into a null result instead of propagating.
 */
package ads.cpu

import android.content.Context
import android.net.Uri
import android.os.Build
import app.log.logError
import app.log.logInfo
import app.storage.util.DefaultTagProvider
import app.storage.util.FileDeleter
import app.storage.util.StaticInitHolder
import app.view.state.ViewState
import com.google.gson.Gson
import common.strings.ByteStringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset
import strings.decrypt.StringDecryptor

class ReadFromCacheContinuation(private val newsImpl: News360Impl, private val lineId: String) {
    fun readFromCache(): List<ViewState>? {
        val file = News360Impl.cacheFileFor(newsImpl, lineId)
        val path = file.path
        DefaultTagProvider.logInfo(
            StringDecryptor.decrypt(byteArrayOf(), 108),
            ByteStringDecoder.decode(byteArrayOf(), 228) + path
        )
        var result: List<ViewState>? = null
        var json: String? = null
        // An empty path is logged and the method moves on with json still null, so it returns
        // null.
        if (path.isEmpty()) {
            DefaultTagProvider.logError(
                StringDecryptor.decrypt(byteArrayOf(), 84),
                StringDecryptor.decrypt(byteArrayOf(), 232)
            )
        } else {
            val file2: File = File(path)
            val context: Context = StaticInitHolder.instance.context
            // On Android 10+ a path that is no plain file may still be readable through the content resolver
            val exists = if (file2.exists()) {
                true
            } else {
                val absolutePath = file2.absolutePath
                val resolved = FileDeleter.resolveFile(absolutePath)
                // A null from resolveFile ends the check as missing; otherwise the resolved File
                // decides, and only then is the resolver probe tried.
                when {
                    resolved == null -> false
                    resolved.exists() -> true
                    Build.VERSION.SDK_INT >= 29 -> try {
                        // The descriptor only proves the path can be opened; it is closed at once,
                        // and the data is later read through FileInputStream on the File.
                        val descriptor = context.contentResolver.openAssetFileDescriptor(
                            Uri.parse(absolutePath),
                            StringDecryptor.decrypt(byteArrayOf(), 131)
                        )
                        if (descriptor == null) {
                            false
                        } else {
                            try {
                                descriptor.close()
                            } catch (e: IOException) {
                                // the descriptor could be opened, so the file counts as existing
                            }
                            true
                        }
                    } catch (e: FileNotFoundException) {
                        false
                    }
                    else -> false
                }
            }
            if (exists) {
                var inputStream: FileInputStream? = null
                // Any exception while opening, reading or decoding leaves json null; the finally
                // block closes the stream even when opening failed and inputStream is still null.
                json = try {
                    inputStream = FileInputStream(file2)
                    // The buffer is sized from available(), and one read call fills it with the
                    // bytes that become the JSON text.
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    val charset = Charset.forName(
                        StringDecryptor.decrypt(byteArrayOf(), 231)
                    )
                    String(buffer, charset)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } finally {
                    try {
                        inputStream?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                DefaultTagProvider.logError(
                    StringDecryptor.decrypt(byteArrayOf(), 112),
                    StringDecryptor.decrypt(byteArrayOf(), 111)
                )
            }
        }
        // Null or empty text skips parsing, so a missing or zero-length cache file yields null.
        if (json == null || json.isEmpty()) {
            return result
        }
        // The TypeToken subclass keeps the element type, so Gson builds ViewState objects rather
        // than generic maps.
        val type: Type = NewsListTypeToken().type
        try {
            // Malformed JSON leaves result null, and Gson also returns null for the literal text
            // null.
            result = Gson().fromJson<List<ViewState>>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
