package app.ads.network

import androidx.lifecycle.Observer
import app.ads.network.feed.list.databinding.NewsFeedBinding

/** Shows the list's refresh indicator while a page loads. */
class ResultObserver(private val fragment: NewsFeedListFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        (fragment.binding as NewsFeedBinding).swipeRefresh.isRefreshing = value
    }
}
