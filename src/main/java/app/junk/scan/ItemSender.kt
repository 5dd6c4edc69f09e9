/*
 * Invoked as a suspend function, it passes each listed track, in list order, to
 * FileDeleter.deleteEntry.
 */
package app.junk.scan

import app.media.track.MediaTrack

// 删除选中的垃圾项
class ItemSender(private val runner: FileDeleter, private val list: List<MediaTrack>) : suspend () -> Unit {
    override suspend fun invoke() {
        for (track in list) {
            FileDeleter.deleteEntry(runner, track)
        }
    }
}
