package app.ads.network

import o0OO0oOO.oO0ooO0o.oO0ooO0o.o0oooO0o.ooOoO0o0

internal object ListEnqueuer : (List<FeedItem>) -> Unit {
    override fun invoke(items: List<FeedItem>) {
        if (items.isEmpty()) return

        val queue = RequestPool.logBatches
        synchronized(queue) {
            queue.add(items)
            if (items.isNotEmpty()) {
                o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.oO00ooOo.o0OOoOo0.o0OOoOo0(ListCacheWriter(items))
                    .o00o0o00(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .ooOoO0o0(onNext = CacheWriteCallback)
            }
        }
    }
}
