/*
 * Reacts to every scroll of the feed list. Reaching the bottom asks the view model for more items,
 * and pull-to-refresh stays enabled only while the list is at its top.
 */
package app.ads.network

import androidx.recyclerview.widget.RecyclerView
import app.ads.network.feed.list.databinding.NewsFeedBinding
import app.core.internal.common.ui.adapter.ItemAdapter as ListLayoutManager

internal class LoadMoreScrollListener(
    rv: RecyclerView,
    private val callback: NewsFeedListFragment,
    lm: ListLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)

        // When canScrollVertically(1) is false, no content is left below.
        if (!rv.canScrollVertically(1)) {
            callback.viewModel.loadMore(isRefresh = false)
        }

        val binding = callback.binding as NewsFeedBinding
        binding.swipeRefresh.isEnabled = !rv.canScrollVertically(-1)
    }
}
