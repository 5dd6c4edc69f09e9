/*
 * Serializes a feed list to JSON, stores it under the repository tag, then emits the list size
 * once and completes.
 */
package app.ads.network

internal class ListCacheWriter(
    private val items: List<FeedItem>
) : io.reactivex.rxjava3.core.ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: io.reactivex.rxjava3.core.ObservableEmitter<Int>) {
        try {
            AdRepository.serviceLazy.value
                .put(AdRepository.tag,
                    com.google.gson.Gson().toJson(items))
            if (!emitter.isDisposed) {
                emitter.onNext(items.size)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // If the emitter is not disposed but refuses the error, RxJavaPlugins receives it;
            // after disposal the error is dropped.
            if (!emitter.isDisposed && !emitter.tryOnError(e)) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e)
            }
        }
    }
}
