package app.ads.network

import app.ads.core.Caster
import app.internal.support.StringDecoder

object PageListSource : io.reactivex.rxjava3.core.ObservableOnSubscribe<List<FeedItem>> {
    override fun subscribe(emitter: io.reactivex.rxjava3.core.ObservableEmitter<List<FeedItem>>) {
        try {
            val pref = RequestPool.serviceLazy.value
            val key = RequestPool.tag
            val payload = pref.get(key)

            if (payload.isNullOrEmpty()) {
                if (!emitter.isDisposed) {
                    val error = NoSuchElementException("$key" + StringDecoder.decode(
                        byteArrayOf(), 34))
                    if (!emitter.oO0ooO0o(error)) {
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error)
                    }
                }
                return
            }

            val items = oOOOo0Oo.oO0ooO0o.oO0ooO0o.oO0ooO0o
                .o00o0oOO<FeedItem>(payload, FeedItem::class.java)
                ?.onEach { it.prepare() } ?: emptyList()

            if (!emitter.isDisposed) {
                emitter.onNext(items)
                emitter.onComplete()

                val logger = Caster.instance.primaryVariant
                // The message prefix is decoded in place by chaining XOR over its bytes
                val prefix = byteArrayOf()
                var index = 19
                while (index >= 1) {
                    prefix[index] = (prefix[index].toInt() xor prefix[index - 1].toInt()).toByte()
                    index--
                }
                prefix[0] = (prefix[0].toInt() xor 45).toByte()
                logger.o0OOoOo0(
                    String(prefix, Charsets.UTF_8) + StringDecoder.decode(
                        byteArrayOf(), 47) + "${items.size}]")
            }
        } catch (err: Exception) {
            if (!emitter.isDisposed && !emitter.oO0ooO0o(err)) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(err)
            }
        }
    }
}
