/*
 * Lets a click on the reload view trigger the same refresh as a swipe gesture.
 */
package app.feed.listing.events;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener
{

   public final ListPageFragment page;

   public ReloadClickListener(ListPageFragment listPageFragment) {
      page = listPageFragment;
   }

   @Override
   public final void onClick(View view) {
      ListPageFragment listPageFragment = page;

      // Uses the same refresh entry point as RefreshListener, so both paths behave alike.
      listPageFragment.refresh();
   }
}
