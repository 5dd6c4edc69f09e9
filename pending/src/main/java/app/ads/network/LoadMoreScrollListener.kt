package app.ads.network

import androidx.recyclerview.widget.RecyclerView
import app.core.base.ui.list.layout.ListLayoutManager

internal class LoadMoreScrollListener(
    rv: RecyclerView,
    private val callback: NewsFeedListFragment,
    lm: ListLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)

        if (!rv.canScrollVertically(1)) {
            callback.viewModel.loadMore(isRefresh = false)
        }

        val binding = callback.binding
        binding.swipeRefresh.isEnabled = !rv.canScrollVertically(-1)
    }
}
