/*
 * Forwards each swipe-to-refresh gesture to the list page's refresh method.
 */
package app.feed.listing.events;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

   public final ListPageFragment page;

   public RefreshListener(ListPageFragment listPageFragment) {
      page = listPageFragment;
   }

   @Override
   public final void onRefresh() {
      // Runs on the refresh layout's callback, with no state of its own.
      page.refresh();
   }
}
