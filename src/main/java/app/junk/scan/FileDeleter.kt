/*
 * Holds the scan tasks, flags and listener copied from a Builder, along with state that
 * EntryCollector shares: a LiveData queue of Command results and the running and busy flags.
 * Companion helpers stamp a code on a command and post it to the queue. sendPause uses 101, and
 * sendCommand uses 103 and also records an analytics event. Deleting a track goes through
 * DocumentsContract when its artwork URI is set and falls back to a path-based delete from
 * mimeType otherwise.
 */
package app.junk.scan

import android.provider.DocumentsContract
import android.util.Log
import app.core.internal.common.AnalyticsSink
import app.media.track.Command
import app.media.track.MediaTrack
import app.storage.util.FileCacheUtils
import app.sync.task.base.SyncTask
import java.util.concurrent.atomic.AtomicBoolean
import app.base.di.AppComponentHolder
import app.secure.strings.codec.impl.StringDecoder
import androidx.lifecycle.MutableLiveData
import support.text.StringCipher

class FileDeleter(builder: Builder) {

    companion object {
        val DEFAULT_FLAGS = 0
        private val tag = StringCipher.decrypt(byteArrayOf(), 25)

        /**
         * Outside callers can reach the private delete only through this method.
         */
        fun deleteEntry(remover: FileDeleter, track: MediaTrack): Boolean {
            return remover.delete(track)
        }

        fun sendPause(remover: FileDeleter, command: Command) {
            // The caller's command object itself is changed, so any other holder of it sees the
            // new code.
            command.code = 101
            // postValue hands the value to the main thread, so posts made in quick succession can
            // merge and observers may see only the last command.
            remover.queue.postValue(command)

            Log.d(
                StringDecoder.decode(byteArrayOf(), 81),
                StringDecoder.decode(byteArrayOf(), 101)
            )
        }

        fun sendCommand(remover: FileDeleter, command: Command) {
            command.code = 103
            remover.queue.postValue(command)

            Log.d(
                StringDecoder.decode(byteArrayOf(), 236),
                StringDecoder.decode(byteArrayOf(), 249)
            )
            AnalyticsSink.record(
                StringCipher.decrypt(
                    byteArrayOf(),
                    54
                )
            )
        }
    }

    val queue = MutableLiveData<Command>()

    val entries = builder.entries

    /**
     * A Builder that never set flags yields 0.
     */
    val flags = builder.flags ?: DEFAULT_FLAGS
    val listener = builder.listener

    val key: Int get() = flags
    val liveData: MutableLiveData<Command> get() = queue

    /**
     * New instances start with running true and busy false, which lets collection proceed.
     */
    val running = AtomicBoolean(true)
    val busy = AtomicBoolean(false)

    interface ProgressListener {
        fun onProgress(total: Long, buckets: List<MediaTrack>)
    }


    private fun delete(entry: MediaTrack): Boolean {
        val uri = entry.artwork
        // Any exception from deleteDocument gives false instead of propagating. With no URI, the
        // result comes from the path delete.
        return if (uri != null) {
            try {
                DocumentsContract.deleteDocument(
                    AppComponentHolder.baseAppComponent.context.contentResolver,
                    uri
                )
                true
            } catch (_: Exception) {
                false
            }
        } else {
            // Fall back to deleting by path
            FileCacheUtils.delete(entry.mimeType)
        }
    }

    // Builder mode
    class Builder {
        var flags: Int? = null
        var listener: ProgressListener? = null
        var entries: List<SyncTask>? = null
        /**
         * callback and owner are aliases of listener, so setting any of the three replaces the
         * same value.
         */
        var callback: ProgressListener?
            get() = listener
            set(value) { listener = value }
        var owner: ProgressListener?
            get() = listener
            set(value) { listener = value }
        var filter: ((MediaTrack) -> Boolean)? = null

        /**
         * apply returns this Builder, which lets the setters be chained.
         */
        fun setFlags(f: Int) = apply { flags = f }

        fun setEntries(e: List<SyncTask>) = apply { entries = e }

    }
}
