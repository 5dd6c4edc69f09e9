/*
 * Stores string values as files, one per key, under a subdirectory of the app's files directory,
 * with a small in-memory LRU of entry handles. Both put and get go through getEntry, which creates
 * the directory if needed and caches a DiskEntry per key. Writes lock on that entry object, and
 * reads use its synchronized readText.
 */
package app.ads.network

import android.content.Context
import android.util.LruCache
import app.ads.text.BytesDecoder
import app.text.StringDecoder
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException
import okio.buffer
import okio.sink
import okio.source

internal class DiskCache(context: Context) : KeyValueStore {
    val appContext: Context = context.applicationContext

    /**
     * Holds at most 16 entries; an evicted key gets a fresh DiskEntry on its next lookup.
     */
    val entryCache: LruCache<String, DiskEntry> = LruCache(16)

    override fun get(key: String): String {
        return try {
            getEntry(key).readText()
        } catch (e: Exception) {
            // Any failure, including a missing file, is rethrown as NoSuchElementException without
            // the original cause.
            throw NoSuchElementException(StringDecoder.decode(byteArrayOf(), 119))
        }
    }

    fun getEntry(key: String): DiskEntry {
        // Locking the cache makes lookup, create and put one step, so concurrent callers share one
        // entry per key.
        synchronized(entryCache) {
            return entryCache.get(key) ?: run {
                val dir = File(appContext.filesDir, StringDecoder.decode(byteArrayOf(), 187))
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                DiskEntry(dir, key).also { entry ->
                    entryCache.put(key, entry)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun put(key: String, value: String) {
        val entry = getEntry(key)

        synchronized(entry) {
            if (!entry.file.exists()) {
                entry.file.createNewFile()
            }
            // sink() truncates the file, so each put replaces the whole stored value.
            entry.file.sink().buffer().use { it.writeUtf8(value) }
        }
    }

    class DiskEntry(
        val dir: File,
        val key: String
    ) {
        val file by lazy { File(dir, key) }

        @Synchronized
        @Throws(IOException::class)
        fun readText(): String {
            if (!file.exists()) {
                throw IOException(BytesDecoder.decode(byteArrayOf(), 117) + key + "]")
            }

            // A zero-length file is returned as an empty string without opening a source.
            val text = if (file.length() > 0) {
                file.source().buffer().use { it.readUtf8() }
            } else ""

            if (text.isNotEmpty()) {
                return text
            }

            return ""
        }
    }
}
