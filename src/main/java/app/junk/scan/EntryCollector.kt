/*
 * Runs each scan task held by the deleter and collects every item it reports into one
 * CountdownData, adding each item's size to a running total. After each item it passes the partial
 * data to onUpdate, then posts the finished command on the deleter's queue. The deleter's busy
 * flag makes an overlapping call return early, and its running flag causes tasks to be skipped.
 */
package app.junk.scan

import android.util.Log
import app.media.track.Command
import app.media.track.CountdownData
import app.media.track.ActionDecorator as ScannedFile
import app.secure.strings.codec.impl.StringDecoder
import support.text.StringCipher

class EntryCollector(
    private val remover: FileDeleter,
    private val onUpdate: (CountdownData) -> Unit
) {

    fun collect() {
        val data = CountdownData(total = 0L, list = ArrayList())
        val command = Command(countdown = data)

        val entries = remover.entries
        if (entries.isNullOrEmpty()) {
            Log.d(
                StringDecoder.decode(byteArrayOf(), 142),
                StringCipher.decrypt(byteArrayOf(), 83)
            )
            return
        }

        // Another collection still holds busy, so this call returns without posting.
        if (remover.busy.get()) {
            Log.d(
                StringCipher.decrypt(byteArrayOf(), 101),
                StringDecoder.decode(byteArrayOf(), 202)
            )
            return
        }

        // Run each task while the deleter is running and report every item it finds.
        for (track in entries) {
            // Once running is cleared the remaining tasks are skipped, not the loop broken, and
            // the command is still posted.
            if (!remover.running.get()) continue
            remover.busy.set(true)

            track.execute { task ->
                val entry = task as ScannedFile

                data.list?.add(entry)
                // Items of 10 and 20 bytes give a total of 30.
                data.total += entry.size
                onUpdate(data)
            }
        }

        remover.queue.postValue(command)
        // Cleared only after the post, and on every path that gets here.
        remover.busy.set(false)
    }
}
