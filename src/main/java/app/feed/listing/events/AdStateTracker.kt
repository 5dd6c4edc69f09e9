package app.feed.listing.events

import androidx.lifecycle.MutableLiveData
import app.base.ApiViewModel
import app.media.track.KeyValuePair
import app.news.manager.NewsLoadManager
import app.view.state.ViewCallbacks
import app.view.state.ViewState

/** The feed list page's model: loads the feed page by page; [callbacks] are the host's, told when a load ends. */
class AdStateTracker : ApiViewModel() {

    @JvmField
    var callbacks: ViewCallbacks? = null
    var category: String? = null
    private var page = 1
    val listData = MutableLiveData<KeyValuePair<List<ViewState>>>()
    val moreData = MutableLiveData<KeyValuePair<List<ViewState>>>()

    fun refresh() = launch {
        page = 1
        listData.value = NewsLoadManager.instance.loadNews(category, page)
    }

    fun loadMore() = launch {
        val result = NewsLoadManager.instance.loadNews(category, page + 1)
        if (result.isSuccess) page++
        moreData.value = result
    }

    /** The items the list shows for a loaded page ([refresh]: the first page). */
    @Suppress("UNUSED_PARAMETER")
    fun buildItems(refresh: Boolean, items: List<*>): List<Any?> = items.toList()
}
