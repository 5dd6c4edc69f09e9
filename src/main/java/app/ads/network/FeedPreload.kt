package app.ads.network

import app.internal.support.StringConstants
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The schedulers the news lists fetch on. */
object FeedSchedulers {
    val io: Scheduler = Schedulers.io()
}

/** Keeps a page fetched ahead for the news lists. */
object PreloadResultHandler : (List<FeedItem>) -> Unit {
    override fun invoke(page: List<FeedItem>) {
        synchronized(FeedRepository.cachedPages) {
            FeedRepository.cachedPages.add(page)
        }
    }
}

/** Logs a page that could not be fetched ahead. */
object PreloadErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        StringConstants.logger.log(error.toString())
    }
}
