/*
 * Sends key and value records to AnalyticsSink. logEvent and removeEvent build params with
 * HashUtils.eventParams and send them through dispatch. logValue uses eventParamsAlt and
 * dispatchAsync instead. clearEvents calls AnalyticsSink directly.
 */
package app.cache.store

import android.content.Context
import app.core.internal.common.AnalyticsSink
import app.base.di.AppComponentHolder
import app.kits.crypto.StringCipher
import app.kits.util.HashUtils
import text.codec.StringDecoder

object Preferences {
    val instance: Preferences get() = this
    /**
     * Looked up through AppComponentHolder each time it is read rather than cached.
     */
    private val context: Context get() = AppComponentHolder.baseAppComponent.context
    fun logEvent(id: String, value: String?) {
        // value goes to the params builder and is also stored below under its own entry.
        val params = HashUtils.eventParams(byteArrayOf(), 246, value)
        params.put(StringDecoder.decode(byteArrayOf(), 111), id)
        params.put(StringDecoder.decode(byteArrayOf(), 94), value)
        HashUtils.dispatch(byteArrayOf(), 171, AnalyticsSink, params)
    }
    fun logValue(key: String, value: String?) {
        val params = HashUtils.eventParamsAlt(byteArrayOf(), 78, value)
        params.put(StringCipher.decode(byteArrayOf(), 27), key)
        params.put(StringCipher.decode(byteArrayOf(), 10), value)
        HashUtils.dispatchAsync(byteArrayOf(), 91, AnalyticsSink, params)
    }
    fun clearEvents() {
        AnalyticsSink.clearEvents(StringDecoder.decode(byteArrayOf(), 16))
    }
    /**
     * Takes the same synchronous path as logEvent, carrying only the key.
     */
    fun removeEvent(key: String?) {
        val params = HashUtils.eventParams(byteArrayOf(), 115, key)
        params.put(StringDecoder.decode(byteArrayOf(), 230), key)
        HashUtils.dispatch(byteArrayOf(), 184, AnalyticsSink, params)
    }
}
