/*
 * Single-value Observable source that takes two back-to-back clock readings, logs their difference
 * after a decoded prefix, then emits that difference and completes.
 */
package app.ads.network

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import text.codec.StringDecoder

object ElapsedTime : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        val startTick: Long = System.currentTimeMillis()
        // Both readings use currentTimeMillis, so the value is in milliseconds, and with nothing
        // between the calls it is usually 0.
        val costNs: Long = System.currentTimeMillis() - startTick
        LoggerHolder.logger.log(StringDecoder.decode(byteArrayOf(), 106) + costNs)
        // Nothing is emitted once the subscriber has disposed.
        if (!emitter.isDisposed()) {
            emitter.onNext(costNs)
            emitter.onComplete()
        }
    }
}
