/*
 * RxJava error consumer for the news-feed tab: it reports the failure through LogFacade with a
 * message built from a byte buffer, switches the host into its error display, then asks the tab
 * options to retry.
 */
package app.ads.network

import app.base.log.LogFacade
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorHandler<T>(private val host: NewsFeedTabFragment) : Consumer<Any> {

    override fun accept(value: Any) {
        // The cast throws ClassCastException for any value that is not a Throwable.
        val cause = value as Throwable
        // Each byte is XOR-chained with its predecessor.
        val bytes = ByteArray(25)
        var index = 24
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (50 xor bytes[0].toInt()).toByte()
        LogFacade.report(cause, String(bytes, Charsets.UTF_8))
        host.showError(true, cause)

        // The retry is skipped when the host has no tab options.
        host.tabOptions?.onRetry()
    }
}
