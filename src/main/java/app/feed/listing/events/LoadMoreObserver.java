/*
 * Appends a further page of items to the list page's adapter. Null or empty data sets the refresh
 * layout to NO_MORE. Anything else sets NORMAL, appends the built items and republishes them with
 * a trailing load-state entry.
 */
package app.feed.listing.events;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.client.base.common.config.Tabs;
import app.log.LogHelper;
import app.media.track.KeyValuePair;
import app.client.ui.feed.binding.ListPageBinding;

import androidx.lifecycle.Observer;

public final class LoadMoreObserver implements Observer
{

   public final ListPageFragment holder;

   public LoadMoreObserver(ListPageFragment listPageFragment) {
      holder = listPageFragment;
   }

   @Override
   public final void onChanged(Object obj) {
      // Starts true, so null data counts as the end of the list; the result's success flag is not
      // consulted.
      boolean noMore = true;
      ListPageFragment listPageFragment = holder;
      KeyValuePair pair = (KeyValuePair) obj;
      List moreData = (List)pair.getData();

      LogHelper.log(Tabs.FEED, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(new byte[]{}, 229),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 85), null, 4, null);
      if (moreData != null) {
         noMore = moreData.isEmpty();
      }

      if (noMore) {
         ((ListPageBinding)listPageFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
      } else {
         ((ListPageBinding)listPageFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
         oooo0000.OOOO0O0.o00o0o00.ooO00.o0OOoOo0.OOOO0O0 adapterList = listPageFragment.getPagerAdapter();
         // false marks a follow-up page for buildItems, which differs from the first-page build.
         List items = ((AdStateTracker)listPageFragment.getViewModel()).buildItems(false, moreData);
         // Appended to the existing backing list, unlike the clear-and-add done on a full refresh.
         adapterList.o0oooO0o_4.addAll(items);
         ArrayList newList = new ArrayList();
         newList.addAll(adapterList.o0oooO0o_4);
         // The trailing marker keeps the display list one entry longer than the backing list,
         // matching the refresh path.
         newList.add(XSwipeRefreshLayout.LoadState.NORMAL);
         adapterList.ooOO0oOo(newList);
         adapterList.notifyDataSetChanged();
      }
   }
}
