/*
 * Handles the first-page result for the list page: it stops the refresh spinner, then fills the
 * adapter or shows the empty view. A non-empty list is copied and the first type-1 item is swapped
 * to the front. The resource handles of the old items are closed. The view model's buildItems
 * rebuilds the adapter's backing list, and a NORMAL load-state marker is appended for the footer.
 * Finally, success or failure is reported to the shared view model's callbacks, if any are set.
 */
package app.feed.listing.events;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.client.base.common.config.Tabs;
import app.view.state.ViewCallbacks;
import app.log.LogHelper;
import app.client.base.common.resource.handle.ResourceHandle;
import app.media.track.KeyValuePair;
import app.client.ui.feed.binding.ListPageBinding;
import app.view.state.ViewState;

import androidx.lifecycle.Observer;

public final class ListDataObserver implements Observer
{

   public final ListPageFragment holder;

   public ListDataObserver(ListPageFragment listPageFragment) {
      holder = listPageFragment;
   }

   @Override
   public final void onChanged(Object obj) {
      ListPageFragment listPageFragment = holder;
      KeyValuePair keyValuePair = (KeyValuePair) obj;

      ((ListPageBinding) listPageFragment.getBinding()).refreshLayout.setRefreshing(false);

      // The empty view is shown only when the adapter holds no items, so a failed refresh keeps
      // existing content visible.
      if (keyValuePair.isSuccess()) {
         List list = (List) keyValuePair.getData();
         if (list != null && !list.isEmpty()) {
            // Copied into a mutable list so the swap below does not touch the observed data.
            ArrayList items = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) list);

            //把第一个类型为1的条目换到首位
            ViewState detailItem = null;
            // Swap, not move: for [A(0), B(0), C(1)] the loop finds C at 2 and gives [C, B, A].
            // With no type-1 item, or one already at index 0, nothing changes.
            int index = 0;
            for (int i = 0; i < items.size(); i++) {
               ViewState item = (ViewState) items.get(i);
               if (item.getType() == 1) {
                  detailItem = item;
                  index = i;
                  break;
               }
            }
            if (detailItem != null && index > 0) {
               items.set(index, items.get(0));
               items.set(0, detailItem);
            }

            LogHelper.log(Tabs.FEED, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(new byte[]{}, 210),
                  oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 12), null, 4, null);
            // The adapter is attached lazily, on the first successful non-empty load.
            if (((ListPageBinding) listPageFragment.getBinding()).recyclerView.getAdapter() == null) {
               ((ListPageBinding) listPageFragment.getBinding()).recyclerView.setAdapter(listPageFragment.getPagerAdapter());
            }

            //释放旧条目持有的资源
            for (Object item : listPageFragment.getPagerAdapter().o0oooO0o_4) {
               // Items without a handle are skipped; each handle is closed before the list is
               // cleared, because the old items are dropped right after.
               if (item instanceof ViewState) {
                  ResourceHandle handle = ((ViewState) item).handle;
                  if (handle == null) {
                     continue;
                  }
                  handle.close();
               }
            }

            oooo0000.OOOO0O0.o00o0o00.ooO00.o0OOoOo0.OOOO0O0 adapter = listPageFragment.getPagerAdapter();
            // true marks this as a first-page build, unlike the false passed for load-more pages.
            List<Object> newItems = ((AdStateTracker) listPageFragment.getViewModel()).buildItems(true, items);
            // The backing list is replaced, not appended, so a refresh discards earlier pages.
            adapter.o0oooO0o_4.clear();
            adapter.o0oooO0o_4.addAll(newItems);
            ArrayList displayList = new ArrayList<>();
            displayList.addAll(adapter.o0oooO0o_4);
            XSwipeRefreshLayout.LoadState state = XSwipeRefreshLayout.LoadState.NORMAL;
            // The display list is the items plus one trailing load-state entry, so it is one
            // longer than the backing list.
            displayList.add(state);
            adapter.ooOO0oOo(displayList);
            adapter.notifyDataSetChanged();
            // The footer may not exist yet; if it does, it gets the same NORMAL state as the
            // appended marker.
            oooo0000.OOOO0O0.o00o0o00.ooO00.OOOO0O0 footer = adapter.o0OOoOo0_3;
            if (footer != null) {
               footer.setLoadState(state);
            }
         } else if (listPageFragment.getPagerAdapter().o0oooO0o_4.isEmpty()) {
            ((ListPageBinding) listPageFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
         }
      } else {
         LogHelper.log(Tabs.FEED, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 222),
               oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 198) + keyValuePair.getCode()
               + oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 170) + keyValuePair.getMessage(),
               null, 4, null);
         if (listPageFragment.getPagerAdapter().o0oooO0o_4.isEmpty()) {
            ((ListPageBinding) listPageFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
         }
      }
      // Runs on every path, including empty and failed results.
      ViewCallbacks callbacks = listPageFragment.getSharedViewModel().callbacks;
      if (callbacks != null) {
         callbacks.onLoadFinished(keyValuePair.isSuccess());
      }
   }
}
