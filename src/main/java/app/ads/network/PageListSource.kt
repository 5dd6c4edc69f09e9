/*
 * Reads the cached feed JSON stored under the repository tag, parses it into feed items, formats
 * each item's timestamp and emits the list once before completing. A missing payload ends the
 * stream with NoSuchElementException instead. After emitting, it logs a message that ends with the
 * item count.
 */
package app.ads.network

import app.internal.support.StringConstants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.internal.support.StringDecoder

object PageListSource : io.reactivex.rxjava3.core.ObservableOnSubscribe<List<FeedItem>> {
    override fun subscribe(emitter: io.reactivex.rxjava3.core.ObservableEmitter<List<FeedItem>>) {
        try {
            val pref = AdRepository.serviceLazy.value
            val key = AdRepository.tag
            val payload = pref.get(key)

            // Null and empty strings are handled alike, and returning right after the error keeps
            // parsing from running on nothing.
            if (payload.isNullOrEmpty()) {
                if (!emitter.isDisposed) {
                    val error = NoSuchElementException("$key" + StringDecoder.decode(
                        byteArrayOf(), 34))
                    if (!emitter.tryOnError(error)) {
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error)
                    }
                }
                return
            }

            // TypeToken supplies the generic List<FeedItem> type that Gson cannot get from a class
            // literal; a JSON null yields an empty list.
            val items = Gson().fromJson<List<FeedItem>>(payload, TypeToken.getParameterized(List::class.java, FeedItem::class.java).type)
                ?.onEach { it.formatTimestamp() } ?: emptyList()

            if (!emitter.isDisposed) {
                emitter.onNext(items)
                emitter.onComplete()

                val logger = StringConstants.primaryVariant
                // The message prefix is decoded in place by chaining XOR over its bytes
                val prefix = ByteArray(20)
                // Walking from the last byte down lets each byte combine with its predecessor
                // before that predecessor changes.
                var index = 19
                while (index >= 1) {
                    prefix[index] = (prefix[index].toInt() xor prefix[index - 1].toInt()).toByte()
                    index--
                }
                prefix[0] = (prefix[0].toInt() xor 45).toByte()
                logger.log(
                    String(prefix, Charsets.UTF_8) + StringDecoder.decode(
                        byteArrayOf(), 47) + "${items.size}]")
            }
        } catch (err: Exception) {
            if (!emitter.isDisposed && !emitter.tryOnError(err)) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(err)
            }
        }
    }
}
