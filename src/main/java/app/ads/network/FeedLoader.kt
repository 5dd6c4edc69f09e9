/*
 * Loads a paged feed from AdApi ten entries at a time, maps each entry to a feed item, inserts two
 * ad items into every page that loads, and publishes the result through a ResourceLiveData for the
 * UI. A refresh replaces the list and drives the presenter's loading and error views, while other
 * loads append silently. The field pending allows only one request at a time: load returns early
 * while it is live, and doFinally clears it. A page index chosen through PageSelector waits in
 * pageRequests until loadNextPage takes it, queues it in indexQueue and starts a non-refresh load.
 * Every subscription goes into disposables, which onCleared disposes.
 */
package app.ads.network

import app.ads.network.AdApi
import app.ads.network.feed.loader.adsize.AdSizeTypes
import app.ads.network.feed.loader.adsize.LargeAdSize
import app.ads.network.feed.loader.adsize.StandardAdSize
import app.ads.network.feed.loader.items.MediaEntry
import app.ads.network.feed.loader.items.MediaFeedItem
import app.crash.AppLogger
import app.common.ads.feed.AdFeedItem
import app.core.base.data.model.config.FeedConfig
import app.core.base.data.model.state.Resource
import app.core.base.data.model.state.ResourceLiveData
import java.util.LinkedList
import presenter.FeedPresenter

class FeedLoader(
    private val api: AdApi,
    private val presenter: FeedPresenter,
    private val config: FeedConfig
) : androidx.lifecycle.ViewModel() {

    /**
     * Page to request on the next load; raised after each successful response and reset to 0 by a
     * refresh.
     */
    private var page = 0
    private val items = ResourceLiveData<List<Any>>()
    /**
     * Holds at most one selected page index, written by PageSelector and taken by loadNextPage.
     */
    private val pageRequests = androidx.lifecycle.MutableLiveData<Int>()
    internal val indexQueue = IndexQueue()
    internal val clickHelper = PageSelector()
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * The feed request in flight, or null once it finishes or is disposed.
     */
    private var pending: io.reactivex.rxjava3.disposables.Disposable? = null

    fun loadNextPage() {
        // A null value means nothing is selected, so the call does nothing.
        val index = pageRequests.getValue() ?: return
        // Clearing the value first stops the same selection from being handled twice.
        pageRequests.setValue(null)
        // Hops to the io scheduler and back to the main thread, adds the index to the queue on
        // success, then runs load(false) in doFinally, after the success or error callback, so the
        // index is already queued when that load starts.
        io.reactivex.rxjava3.core.Observable.just(Unit)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap(
                { value: Unit -> io.reactivex.rxjava3.core.Observable.just(value) },
                false,
                Int.MAX_VALUE
            )
            .doOnSubscribe { }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally { load(false) }
            .subscribe(
                { indexQueue.queue.add(index) },
                { e: Throwable -> AppLogger.get().error(e, e.message.orEmpty()) },
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
            )
            .also { disposables.add(it) }
    }

    /**
     * Without refresh, a request already in flight turns this call into a no-op; a refresh
     * disposes that request so a new one can start at once.
     */
    fun load(refresh: Boolean) {
        val isEmpty: Boolean
        if (refresh) {
            page = 0
            indexQueue.queue.clear()
            pending?.dispose()
            isEmpty = items.value?.data.isNullOrEmpty()
        } else {
            isEmpty = false
        }
        if (pending?.isDisposed == false) {
            return
        }

        // A refresh over an empty feed starts again from page 0
        val pageToLoad = if (!isEmpty) page else 0
        // ItemMapper runs before the switch to the main thread; doFinally also runs on dispose,
        // which frees the guard above.
        pending = api.loadFeed(pageToLoad, 10)
            .doOnSubscribe(StatusWriter)
            .map(ItemMapper)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally { pending = null }
            .doOnSubscribe {
                // Only a refresh shows the loading indicator.
                if (refresh) {
                    presenter.showLoading()
                }
            }
            .subscribe(
                { list: List<Any> ->
                    page++
                    val newFeedItems = ArrayList(list)
                    // Decodes an embedded string
                    val bs = byteArrayOf()
                    var i4 = 11
                    while (i4 >= 1) {
                        val i3 = i4 - 1
                        bs[i4] = (bs[i4].toInt() xor bs[i3].toInt()).toByte()
                        i4 = i3
                    }
                    bs[0] = (bs[0].toInt() xor 22).toByte()
                    val s = String(bs, Charsets.UTF_8)
                    // The second position is counted after the first ad is added, so a ten-entry
                    // page has ads at index 2 and 6 with three entries between them; on a
                    // one-entry page both positions are clamped, giving ads at index 1 and 2.
                    insertAd(newFeedItems, 2, s)
                    insertAd(newFeedItems, 6, s)
                    // A refresh replaces the list, while a paged load appends to the current data,
                    // or to an empty list if there is none.
                    if (refresh) {
                        items.setValue(Resource.Success<List<Any>>(newFeedItems))
                        presenter.hideLoading()
                    } else {
                        (items.value?.data ?: emptyList())
                            .toMutableList()
                            .apply { addAll(newFeedItems) }
                            .let { items.setValue(Resource.Success<List<Any>>(it)) }
                    }

                    // Logs the size of the new page and of the whole list after the update.
                    val logger = AppLogger.get()
                    // Decodes an embedded string
                    val bs1 = byteArrayOf()
                    var i6 = 18
                    while (i6 >= 1) {
                        val i5 = i6 - 1
                        bs1[i6] = (bs1[i6].toInt() xor bs1[i5].toInt()).toByte()
                        i6 = i5
                    }
                    bs1[0] = (bs1[0].toInt() xor 52).toByte()
                    val prefix = String(bs1, Charsets.UTF_8)
                    logger.debug(
                        "$prefix${oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 65)}${newFeedItems.size}" +
                            "${o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 170)}" +
                            "${items.value?.data?.size ?: 0}"
                    )
                },
                { e: Throwable ->
                    AppLogger.get().error(e, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 51))
                    // Data that is already loaded is kept, so a failed paged load leaves the
                    // visible items in place; an Error resource is published only when nothing has
                    // loaded yet.
                    var value: Resource<List<Any>>? = items.value
                    if (value == null || value.data.isNullOrEmpty()) {
                        // Decodes an embedded string
                        val bs = byteArrayOf()
                        var i4 = 12
                        while (i4 >= 1) {
                            val i3 = i4 - 1
                            bs[i4] = (bs[i4].toInt() xor bs[i3].toInt()).toByte()
                            i4 = i3
                        }
                        bs[0] = (bs[0].toInt() xor 5).toByte()
                        val s = String(bs, Charsets.UTF_8)
                        value = Resource.Error<List<Any>>(s, null)
                    }
                    items.setValue(value)
                    val curent = items.value
                    // Only a refresh reaches the presenter: it shows the error view if the
                    // published value is null or an error, and otherwise hides the loading
                    // indicator.
                    if ((curent == null || curent.isError()) && refresh) {
                        presenter.showError()
                    } else if (refresh) {
                        presenter.hideLoading()
                    }
                },
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
            )
            .also { disposables.add(it) }
    }

    class IndexQueue {
        val queue = LinkedList<Int>()
        /**
         * Returns the same list object as queue under a second name, so a change through either
         * one is seen by both.
         */
        val stack: LinkedList<Int> get() = queue
    }

    /** Selects a page index again: it becomes the page that [loadNextPage] loads. */
    inner class PageSelector {
        /**
         * Stores the index for loadNextPage to take; selecting again before that overwrites the
         * earlier index.
         */
        fun select(index: Int) = pageRequests.setValue(index)
    }

    /**
     * Clamps a position beyond the end of the list to the end. The ad size type is drawn at random
     * from AdSizeTypes.TYPES: type 3 gives LargeAdSize and any other value gives StandardAdSize.
     */
    fun insertAd(items: MutableList<Any>, position: Int, url: String) {
        items.add(
            if (position > items.size) items.size else position,
            AdFeedItem(
                url,
                when (AdSizeTypes.TYPES.let { it[(Math.random() * it.size).toInt()] }) {
                    1 -> StandardAdSize()
                    2 -> StandardAdSize()
                    3 -> LargeAdSize()
                    else -> StandardAdSize()
                }
            )
        )
    }

    /**
     * Maps each entry in order: MediaEntry becomes MediaFeedItem and any other entry becomes
     * EntryFeedItem, so the output has as many items as the input.
     */
    object ItemMapper : io.reactivex.rxjava3.functions.Function<List<FeedEntry>, List<Any>> {
        override fun apply(entries: List<FeedEntry>): List<Any> {
            return entries
                .map { when (it) {
                    is MediaEntry -> MediaFeedItem(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 220), it)
                    else -> EntryFeedItem(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 29), it)
                } }
        }
    }


    /**
     * Writes a debug log line each time the feed request is subscribed and ignores the disposable
     * it receives.
     */
    object StatusWriter : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
        override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
            val logger = AppLogger.get()
            // Decodes an embedded string
            val bs = byteArrayOf()
            var i1 = 21
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (bs[0].toInt() xor 232).toByte()
            logger.debug(String(bs, Charsets.UTF_8))
        }

    }

    /**
     * Disposing cancels an in-flight feed request and any loadNextPage chain that is still
     * running.
     */
    override fun onCleared() {
        // Dispose of all subscriptions
        disposables.dispose()
    }

}
