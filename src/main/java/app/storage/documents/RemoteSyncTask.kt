/*
 * Queries the media store for images through MediaStoreHelper and reports them as one
 * ActionDecorator. Each result becomes a MediaTrack that keeps the result itself as its track. The
 * sizes are summed into the decorator before the consumer receives it once, and check accepts any
 * decorator.
 */
package app.storage.documents

import io.reactivex.rxjava3.functions.Consumer
import app.base.di.AppComponentHolder
import app.media.scan.MediaStoreHelper
import app.sync.task.base.SyncTask
import app.media.track.ActionDecorator
import app.media.track.ItemExtra
import app.media.track.MediaTrack
import app.util.text.codec.strings.StringDecoder
import text.cipher.StringCipher
import java.util.ArrayList

class RemoteSyncTask : SyncTask() {
    override fun execute(consumer: Consumer<ActionDecorator>): Boolean {
        val title = StringCipher.decrypt(byteArrayOf(), 211)
        val summary = StringDecoder.decode(byteArrayOf(), 71)
        val header = ItemExtra(
                StringDecoder.decode(byteArrayOf(), 108),
                StringCipher.decrypt(byteArrayOf(), 45)
        )
        val decorator = ActionDecorator(2, title, summary, null, extra = header)
        val mediaStoreHelper = MediaStoreHelper()
        val data = mediaStoreHelper.queryImages(
                AppComponentHolder.baseAppComponent.context(),
                StringDecoder.decode(byteArrayOf(), 84),
                1,
                Int.MAX_VALUE
        )
        val tracks = ArrayList<MediaTrack>()
        var totalSize = 0L
        data.forEach {
            // A null duration becomes 0 and a null artist becomes an empty summary, so items
            // without that metadata are still listed.
            tracks += MediaTrack(
                    state = 0,
                    type = 1,
                    key = StringDecoder.decode(byteArrayOf(), 88),
                    group = StringCipher.decrypt(byteArrayOf(), 37),
                    duration = it.duration?.toLong() ?: 0,
                    size = it.size,
                    summary = it.artist ?: "",
                    track = it
            )
            // With no query results the decorator carries size 0 and an empty list.
            totalSize += it.size
        }
        decorator.priority = tracks
        decorator.size = totalSize
        consumer.accept(decorator)
        return true
    }

    override fun check(decorator: ActionDecorator): Boolean {
        return true
    }
}
