/*
 * Takes a Disposable without using it and logs one fixed message built from XOR-chained bytes.
 */
package app.ads.network

import app.internal.support.StringConstants
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal object ActionConsumer : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        // XOR-chained decoding of the message bytes
        val bytes = byteArrayOf()
        // The loop runs from the last index down, so each byte is XORed with its predecessor
        // before that predecessor changes.
        var index = 26
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (231 xor bytes[0].toInt()).toByte()
        StringConstants.logger.log(String(bytes, Charsets.UTF_8))
    }
}
