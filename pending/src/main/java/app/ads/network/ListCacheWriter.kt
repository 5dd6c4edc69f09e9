package app.ads.network

internal class ListCacheWriter(
    private val items: List<FeedItem>
) : io.reactivex.rxjava3.core.ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: io.reactivex.rxjava3.core.ObservableEmitter<Int>) {
        try {
            RequestPool.serviceLazy.value
                .put(RequestPool.tag,
                    oOOOo0Oo.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o().toJson(items))
            if (!emitter.isDisposed) {
                emitter.onNext(items.size)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed && !emitter.oO0ooO0o(e)) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e)
            }
        }
    }
}
