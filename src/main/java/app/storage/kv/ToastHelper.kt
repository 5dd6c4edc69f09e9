/*
 * Each method sends one fixed decoded string to the shared AnalyticsSink instance. The two differ
 * only in the number passed to the decoder.
 */
package app.storage.kv

import android.content.Context
import app.base.di.AppComponentHolder
import app.core.internal.common.AnalyticsSink
import app.util.text.codec.strings.StringDecoder

object ToastHelper {
    /**
     * The getter fetches the context from the app component on each read instead of storing it.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    fun showShortToast() {
        AnalyticsSink.instance.send(
            StringDecoder.decode(byteArrayOf(), 18)
        )
    }

    fun showLongToast() {
        AnalyticsSink.instance.send(
            StringDecoder.decode(byteArrayOf(), 95)
        )
    }
}
