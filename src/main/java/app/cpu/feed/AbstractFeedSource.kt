/*
 * Turns SDK content pages into feed items. fetchHistory creates one NativeCpuFeed per source on
 * first use and configures its manager. It then starts a page load and registers a FeedObservable
 * in the feed's pending list, and maps the cards that list later delivers to CpuItem objects. The
 * channel id and page counter persist across calls, so repeated calls request successive pages of
 * the same channel. Category fetching is forwarded to the subclass's feedSource instead.
 */
package app.cpu.feed

import android.content.Context
import app.ads.network.Category
import app.ads.network.FeedItem
import app.ads.network.AdRepository
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.IBasicCPUData
import app.cpu.feed2.NativeCpuFeed
import io.reactivex.rxjava3.core.Observable

abstract class AbstractFeedSource(
    val slotId: String,
    val context: Context,
    val appKey: String
) : AdRepository.AdApi {
    /**
     * Held as a Lazy so the feed object is only built when loader is first read, which happens
     * inside fetchHistory, not at construction.
     */
    val cpuFeed = lazy { NativeCpuFeed(context, appKey) }
    private val loader by cpuFeed

    // Channel id passed to the SDK; -1 until resolved from the slot id
    private var requestPage = -1

    override fun fetchAds(): Observable<List<Category>> {
        // The delegate lives on the concrete subclass
        return (this as BaiduFeedSource).feedSource.fetchAds()
    }

    override fun fetchHistory(
        offset: Int,
        limit: Int
    ): Observable<List<FeedItem>> {
        val feed = loader
        // Resolved once: a numeric slotId becomes the channel, and a non-numeric one such as "abc"
        // falls back to 1022; an empty slotId leaves -1, so this check runs again on the next
        // call.
        if (requestPage == -1) {
            if (!slotId.isNullOrEmpty()) {
                requestPage = slotId.toIntOrNull() ?: 1022
            }
        }
        val channelId = requestPage
        val builder = CPUAdRequest.Builder()
        builder.setLpFontSize(feed.fontSize)
        builder.setDownloadAppConfirmPolicy(1)
        feed.manager.setRequestParameter(builder.build())
        // 10000 ms, a ten-second limit on each SDK request.
        feed.manager.setRequestTimeoutMillis(10000)
        val request = NativeCpuFeed.FeedObservable()
        // Pre-increment bumps the shared counter before loadAd, so if it holds 3, this call
        // requests page 4 and the next call page 5.
        val pageIndex = ++feed.pageNumber
        feed.manager.loadAd(pageIndex, channelId, true)
        // The pending request is completed once the SDK delivers the page
        synchronized(feed.pendingRequests) {
            feed.pendingRequests.add(request)
        }
        feed.logger.log(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 180) + request.hashCode()
        )
        // Drops cards whose type equals one fixed value, then wraps each remaining card in a
        // CpuItem.
        return request.map { data ->
            data.filterNot {
                it.type == o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 205)
            }.map { card ->
                CpuItem().apply {
                    this.data = card
                    contentUrl = card.contentClickUrl
                    val imageUrls = card.imageUrls
                    val smallImageUrls = card.smallImageUrls
                    // Needs at least three small images, since size > 2 already implies non-empty;
                    // with 2 small images and 1 large one, tags is just the first large image, and
                    // with neither it is the thumbnail.
                    tags = if (smallImageUrls != null && smallImageUrls.isNotEmpty() && smallImageUrls.size > 2) listOf(
                        smallImageUrls[0],
                        smallImageUrls[1],
                        smallImageUrls[2]
                    ) else if (imageUrls != null && imageUrls.isNotEmpty()) {
                        listOf(imageUrls[0])
                    } else {
                        listOf(card.thumbUrl)
                    }
                    title = card.title
                    // Each branch sets fileUrl, formattedTime and category for one card type; a
                    // type matching no branch leaves those fields untouched here.
                    when (card.type) {
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 14) -> run {
                            // brandName is used only when non-empty, otherwise a fixed fallback.
                            fileUrl =
                                card.brandName.takeIf { it.isNullOrEmpty().xor(true) }
                                    ?: oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 154)
                            formattedTime =
                                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 180)
                            category = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 91)
                        }

                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 201) -> run {
                            fileUrl = card.author
                            formattedTime = card.updateTime
                            category = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 185)
                        }

                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 175) -> run {
                            fileUrl = card.author
                            formattedTime = card.updateTime
                            category =
                                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 250)
                        }

                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 228) -> run {
                            fileUrl = card.author
                            formattedTime = card.updateTime
                            category = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 12)
                        }
                    }
                    // Runs after the when, so every card ends with an empty formattedTime
                    // whichever branch ran.
                    formattedTime = ""
                    // ClickRouter passes the clicked view to this sink before handing the click to
                    // the SDK data.
                    viewCallback = FontSizeConsumer(this@AbstractFeedSource)
                }
            }
        }
    }

}
