/*
 * Handles a Throwable by logging two fixed messages, a warning first and then an error entry that
 * carries the throwable.
 */
package app.ads.network

import app.internal.support.StringConstants
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // XOR-chained decoding of the message bytes
        val bytes = byteArrayOf()
        // The warning text takes indices 0 to 24, 25 bytes, decoded from the end downward.
        var index = 24
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (182 xor bytes[0].toInt()).toByte()
        StringConstants.logger.logWarn(String(bytes, Charsets.UTF_8))

        // A second run of 15 bytes is decoded the same way, with its own constant for the first
        // byte.
        val errorBytes = byteArrayOf()
        var errorIndex = 14
        while (errorIndex >= 1) {
            errorBytes[errorIndex] = (errorBytes[errorIndex].toInt() xor errorBytes[errorIndex - 1].toInt()).toByte()
            errorIndex--
        }
        errorBytes[0] = (15 xor errorBytes[0].toInt()).toByte()
        // Only this call receives t, so the warning carries text alone.
        StringConstants.logger.logError(t, String(errorBytes, Charsets.UTF_8))
    }
}
