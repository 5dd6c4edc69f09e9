/*
 * Turns feed results into list updates and swipe-refresh state, and shows an error view with an ad
 * when loading fails while nothing is listed. onChanged casts each value to FeedResult and tests
 * success, loading and error in that order, so only the first matching state acts. The fragment's
 * binding supplies the swipe-refresh layout, and the adapter receives the data list. On an error
 * with an empty adapter, loadAdvertisement fills the error view's ad container through AdManager,
 * using a randomly chosen template and the fragment's view lifecycle.
 */
package app.ads.network

import ad.loader.banner.AdManager
import app.ads.renderer.host.ViewGroupHostFactory
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.ads.log.feed.FeedLoggers
import app.ads.network.feed.list.databinding.NewsFeedBinding as FeedBinding
import app.ads.network.feed.loader.adsize.AdSizeTypes as AdTemplates
import app.ads.network.feed.loader.adsize.LargeAdSize as AlternateAdTemplate
import app.ads.network.feed.loader.adsize.StandardAdSize as DefaultAdTemplate
import app.core.internal.common.ui.adapter.ItemAdapter as FeedAdapter
import base.ui.state.FeedResult

class AdListObserver<T>(
    private val fragment: NewsFeedListFragment,
    private val adapter: FeedAdapter,
) : Observer<T> {
    private object StringConstants {
        val successLog: String
            get() = decode(ByteArray(15), 14, 81)
        val adTag: String
            get() = decode(ByteArray(12), 11, 22)
        val errorLog: String
            get() = decode(ByteArray(24), 23, 198)

        // Undoes the chained XOR: every byte is XORed with the one before it, the first with the key
        private fun decode(bytes: ByteArray, lastIndex: Int, key: Int): String {
            for (i in lastIndex downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (key xor bytes[0].toInt()).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }

    override fun onChanged(t: T) {
        // A value that is not a FeedResult makes this cast throw, so only FeedResult data should
        // reach this observer.
        val feedResult = t as FeedResult

        val swipeRefresh = (fragment.binding() as FeedBinding).swipeRefresh

        when {
            feedResult.isSuccess() -> {
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(feedResult.data as List<FeedItem>)
                swipeRefresh.isRefreshing = false
                FeedLoggers.feedLogger().log(StringConstants.successLog)
            }
            feedResult.isLoading() -> {
                // The spinner is forced on only for a first load; when items are already listed, a
                // reload leaves the indicator as it is.
                if (adapter.itemCount == 0) {
                    swipeRefresh.isRefreshing = true
                }
            }
            feedResult.isError() -> {
                swipeRefresh.isRefreshing = false
                // With items already listed, the old list stays and only the log records the
                // failure; with an empty list, the layout's children are replaced by the error
                // view.
                if (adapter.itemCount == 0) {
                    swipeRefresh.resetChildViews()
                    swipeRefresh.addView(swipeRefresh.errorView.view)
                    swipeRefresh.errorView.view.loadAdvertisement()
                }
                FeedLoggers.feedLogger().log(StringConstants.errorLog)
            }
        }
    }

    private fun View.loadAdvertisement() {
        // Without an ad_container nothing loads; otherwise earlier ad views are cleared first so
        // repeated errors don't stack ads.
        this.findViewById<FrameLayout?>(R.id.ad_container)?.let { container ->
            container.removeAllViews()
            val adManager = AdManager.instance
            val adTag = StringConstants.adTag
            val parentHost = ViewGroupHostFactory.create(container)
            // The view lifecycle owner ties the ad to the fragment's view rather than to the
            // fragment itself.
            val lifecycleOwner = fragment.viewLifecycleOwner
            // Picks one of the configured template types at random
            val templateTypes = AdTemplates.TYPES
            // Example: with four types, Math.random() of 0.6 gives 2.4, truncated to index 2;
            // since random stays below 1 the index stays below size.
            val templateType = templateTypes[(Math.random() * templateTypes.size).toInt()]
            adManager.loadWithDefaults(
                adTag = adTag,
                parentHost = parentHost,
                lifecycleOwner = lifecycleOwner,
                template = when (templateType) {
                    // Only type 3 picks the large template; 1, 2 and any other value use the
                    // standard one.
                    1 -> DefaultAdTemplate()
                    2 -> DefaultAdTemplate()
                    3 -> AlternateAdTemplate()
                    else -> DefaultAdTemplate()
                },
                throwable = AdLoadErrorHandler
            )
        }
    }

}
