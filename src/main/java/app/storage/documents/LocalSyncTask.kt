/*
 * Scans a directory built from the cache directory plus a decoded suffix and reports what it finds
 * as one ActionDecorator. Matching files are first gathered as TrackSummary entries holding size,
 * modification time and absolute path. Each entry then becomes a MediaTrack wrapping a
 * DownloadEntry, and the sizes are summed into the decorator. execute calls accept once and
 * returns true; check accepts any decorator.
 */
package app.storage.documents

import io.reactivex.rxjava3.functions.Consumer
import app.media.model.DownloadEntry
import app.sync.task.base.SyncTask
import app.storage.util.FileCacheUtils
import app.media.track.ActionDecorator
import app.media.track.ItemExtra
import app.media.track.MediaTrack
import app.media.track.TrackSummary
import app.util.concat.impl.StringConcat
import app.util.text.codec.strings.StringDecoder
import text.cipher.StringCipher
import java.io.File
import java.util.ArrayList
import kotlin.random.Random

class LocalSyncTask : SyncTask() {
    override fun execute(consumer: Consumer<ActionDecorator>): Boolean {
        val title = StringDecoder.decode(byteArrayOf(), 207)
        val summary = StringDecoder.decode(byteArrayOf(), 77)
        val handler = ItemExtra(StringCipher.decrypt(byteArrayOf(), 101), StringCipher.decrypt(byteArrayOf(), 97))
        val decorator = ActionDecorator(3, title, summary, null, extra = handler)
        val albums = ArrayList<TrackSummary>().apply {
            val cacheDir = FileCacheUtils.getAppCacheDir()
            val path = StringConcat.appendDecoded(byteArrayOf(), 249, StringConcat.newBuilder(cacheDir))
            val root = File(path)
            // A missing path or a plain file leaves the list empty, so the decorator is still
            // delivered with size 0 and no tracks.
            if (root.exists() && root.isDirectory) {
                // Only files inside immediate subdirectories count; files directly in root and
                // anything nested deeper are skipped. A null from listFiles() is treated as no
                // entries.
                root.listFiles()?.forEach { dir ->
                    if (dir.isDirectory) {
                        dir.listFiles()?.forEach {
                            if (it.isFile) {
                                if (it.name.startsWith(StringCipher.decrypt(byteArrayOf(), 187))) {
                                    // lastModified() is stored in the duration field, so duration
                                    // here holds a timestamp in epoch milliseconds, not a play
                                    // length.
                                    add(TrackSummary(
                                            length = it.length(),
                                            duration = it.lastModified(),
                                            path = it.absolutePath
                                    ))
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sum of matched file lengths, for example files of 1,000 and 2,500 bytes give 3,500.
        var totalSize = 0L
        val tracks = ArrayList<MediaTrack>().apply {
            albums.forEach {
                add(MediaTrack(
                        state = 0,
                        type = 3,
                        key = StringDecoder.decode(byteArrayOf(), 62),
                        group = StringCipher.decrypt(byteArrayOf(), 62),
                        duration = it.duration,
                        size = it.length,
                        summary = it.path,
                        track = DownloadEntry(
                                startTime = (1L..Long.MAX_VALUE).random(Random.Default),
                                title = it.path,
                                url = StringCipher.decrypt(byteArrayOf(), 63)
                        )
                ))
                totalSize += it.length
            }
        }
        decorator.size = totalSize
        decorator.priority = tracks
        consumer.accept(decorator)
        return true
    }

    override fun check(decorator: ActionDecorator): Boolean {
        return true
    }
}
