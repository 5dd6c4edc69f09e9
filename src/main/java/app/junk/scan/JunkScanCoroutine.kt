/*
 * Scans every entry of the executor on the IO dispatcher, collecting each found item into a
 * CountdownData attached to one Command event. The event is posted with flags 100 at the start and
 * 102 after the loop; the busy flag turns away overlapping scans and is cleared in the finally
 * block.
 */
package app.junk.scan

import android.util.Log
import app.log.Logger
import app.media.track.Command
import app.media.track.CountdownData
import app.sync.task.base.SyncTask as ScanTask
import app.util.text.codec.impl.StringCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import strings.codec.TextDecoder

class JunkScanCoroutine(
    private val executor: FileDeleter
) {
    suspend fun scan() = withContext(Dispatchers.IO) {
        val event = Command()
        // The same event object is reused throughout, with its flags changed to 102 once all
        // entries are processed.
        event.flags = 100

        /*Send scanning start event*/
        executor.queue.postValue(event)

        Log.d(StringCodec.decode(byteArrayOf(), 92), TextDecoder.decode(byteArrayOf(), 71))
        Logger.e(StringCodec.decode(byteArrayOf(), 211))

        // Each callback item is appended to list and its size added to total, so items of 10 and
        // 30 give a total of 40.
        val old = CountdownData(total = 0L, list = ArrayList())
        event.countdown = old

        // Stop if there is nothing to scan
        if (executor.entries.isNullOrEmpty()) {
            Log.d(StringCodec.decode(byteArrayOf(), 214), StringCodec.decode(byteArrayOf(), 109))
            FileDeleter.sendCommand(executor, event)
            return@withContext
        }

        // If another scan holds busy, this one ends at once, sending the event with its empty
        // countdown.
        if (executor.busy.get()) {
            FileDeleter.sendCommand(executor, event)
            Log.d(TextDecoder.decode(byteArrayOf(), 232), TextDecoder.decode(byteArrayOf(), 120))
            return@withContext
        }

        try {
            executor.entries
                .forEach { file: ScanTask ->
                    if (executor.running.get()) {
                        executor.busy.set(true)

                        val file = file.execute { file ->
                            val item = file
                            val list = old.list
                            list?.let {
                                list.add(item)
                            }
                            old.total += item.size
                            // Sending after every item pushes partial totals out before the entry
                            // finishes.
                            FileDeleter.sendPause(executor, event)
                        }

                        // A true result sends the event again and waits 100 ms before the next
                        // entry.
                        if (file) {
                            FileDeleter.sendPause(executor, event)
                            delay(100)
                        }
                    }
                }

            event.flags = 102
            executor.queue.postValue(event)

            Log.d(TextDecoder.decode(byteArrayOf(), 203), TextDecoder.decode(byteArrayOf(), 247))
            Logger.e(TextDecoder.decode(byteArrayOf(), 92))
        } finally {
            // Clearing busy here means an exception or cancellation does not leave later scans
            // refused.
            executor.busy.set(false)
        }
    }
}
