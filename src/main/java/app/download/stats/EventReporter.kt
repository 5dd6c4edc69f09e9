/*
 * Sends one analytics event: report seeds a parameter map through HashUtils.create with extra,
 * fills five decoded keys with its arguments, and hands the map with AnalyticsSink to
 * HashUtils.send.
 */
package app.download.stats

import android.content.Context
import app.base.di.AppComponentHolder
import app.core.internal.common.AnalyticsSink
import app.util.hash.HashUtils
import app.util.text.StringDecoder
import lib.text.StringCipher

object EventReporter {
    /**
     * Builds a parameter map from the given values and hands it to the analytics sink.
     */
    fun report(category: String, action: String, label: String, source: String, extra: String) {
        val params = HashUtils.create(byteArrayOf(), 171, extra)
        params.put(StringDecoder.decode(byteArrayOf(), 80), category)
        params.put(StringDecoder.decode(byteArrayOf(), 145), action)
        params.put(StringCipher.decode(byteArrayOf(), 118), label)
        params.put(StringCipher.decode(byteArrayOf(), 3), source)
        // extra is stored under its own key here as well as being passed to HashUtils.create.
        params.put(StringCipher.decode(byteArrayOf(), 18), extra)
        HashUtils.send(byteArrayOf(), 80, AnalyticsSink, params)
    }

    /**
     * Reads the application context from AppComponentHolder on every access instead of caching it.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()
}
