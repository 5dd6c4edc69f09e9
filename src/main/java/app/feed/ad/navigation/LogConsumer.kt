/*
 * Result callback that writes each ad dialog result to the app log under a fixed tag.
 */
package app.feed.ad.navigation

import app.crash.AppLogger
import ad.display.model.AdResult
import app.media.track.ResultCallback
import guard.strings.StringDecoder

class LogConsumer<T>: ResultCallback<Any?> {
    override fun accept(value: Any?) {
        // A null value logs as "null", while a value that is not an AdResult throws
        // ClassCastException here.
        val result = value as AdResult<*>?
        val tag = StringDecoder.decode(byteArrayOf(), 162)
        // Undo the chained XOR over the stored bytes
        val bytes = byteArrayOf()
        for (index in 12 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 209).toByte()
        AppLogger.logInfo(
            tag,
            String(bytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 12) + result
        )
    }

    companion object {
        /**
         * One shared instance, passed by AdNavigator to every follow-up dialog.
         */
        val instance = LogConsumer<AdResult<*>>()
    }
}
