/*
 * Swipe-to-refresh callback that passes every pull-down gesture to the list fragment's view model
 * as refresh(true).
 */
package app.ads.network

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val owner: NewsFeedListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.viewModel.refresh(true)
    }
}
