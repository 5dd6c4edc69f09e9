/*
 * Adds a non-empty feed batch to the repository's shared batch list and writes it to the cache on
 * the IO scheduler.
 */
package app.ads.network

import io.reactivex.rxjava3.kotlin.subscribeBy

internal object ListEnqueuer : (List<FeedItem>) -> Unit {
    override fun invoke(items: List<FeedItem>) {
        if (items.isEmpty()) return

        val queue = AdRepository.logBatches
        // Locking the shared list keeps concurrent adds from racing.
        synchronized(queue) {
            queue.add(items)
            if (items.isNotEmpty()) {
                io.reactivex.rxjava3.core.Observable.create(ListCacheWriter(items))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .subscribeBy(onNext = IndexLogger)
            }
        }
    }
}
