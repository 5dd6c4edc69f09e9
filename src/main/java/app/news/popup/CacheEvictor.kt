/*
 * Deletes the owner's active cache entry, clears its reference, and shows the host a message with
 * the formatted freed size highlighted.
 */
package app.news.popup

import android.graphics.Color
import app.data.local.files.cache.util.Cache
import app.common.ui.text.SpanUtils as HighlightSpans
import app.util.codec.text.decode.StringCodec
import app.util.strings.builder.HashUtils
import lib.strings.StringDecoder

class CacheEvictor(private val owner: AdLoaderApi) {
    suspend fun evict() {
        val entry = owner.activeRef.get()
        var freed = 0L
        // Only count the entry's size when the cache actually removed it
        entry?.let {
            if (Cache.delete(it.key)) freed += it.size
        }
        // Cleared even when the delete failed or no entry existed, so a second evict() call
        // reports a freed size of zero.
        owner.activeRef.set(null)
        // This same string is later passed as the span target, so only the size inside the message
        // gets coloured.
        val formatted = Cache.format(freed)
        val builder = StringBuilder()
        HashUtils.appendDecoded(byteArrayOf(), 151, builder, formatted)
        val message = HashUtils.finishDecoded(byteArrayOf(), 36, builder)
        owner.host().label(StringDecoder.decode(byteArrayOf(), 195))
        owner.host().highlight(HighlightSpans.highlight(message,
            arrayOf(formatted),
            Color.parseColor(StringCodec.decode(byteArrayOf(), 111))))
    }
}
