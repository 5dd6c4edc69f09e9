package app.ads.network

internal class ListCacheWriter(
    private val items: List<FeedItem>
) : o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.o0OO0oOO_2<Int> {
    override fun oO0ooO0o(emitter: o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.o00o0o00_2<Int>) {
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
                o0OO0oOO.oO0ooO0o.oO0ooO0o.ooOO0oOo.oO0ooO0o.ooOo0o00(e)
            }
        }
    }
}
