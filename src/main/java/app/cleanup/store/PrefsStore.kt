/*
 * Stores the given key in a payload built by HashUtils, adds it again under a second entry name,
 * then dispatches the payload with the default analytics sink.
 */
package app.cleanup.store

import android.content.Context
import app.base.di.AppComponentHolder
import app.core.internal.common.AnalyticsSink
import app.util.strings.outline.HashUtils
import app.util.text.codec.bytes.ByteStringDecoder

object PrefsStore {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.getContext()

    fun save(key: String) {
        val payload = HashUtils.newPayload(byteArrayOf(), 127, key)
        // The key is added a second time before dispatch, so the dispatched payload carries both
        // entries.
        payload.put(ByteStringDecoder.decode(byteArrayOf(), 208), key)
        val sink = AnalyticsSink.DEFAULT
        HashUtils.dispatch(byteArrayOf(), 84, sink, payload)
    }
}
