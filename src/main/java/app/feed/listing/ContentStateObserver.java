/*
 * Picks which child fragment the container shows, based on a result wrapper delivered by LiveData.
 * A successful result with a spec whose display mode is 2 gets a NewsFragment. Other modes get a
 * list page at position 1 and a NewsMultiFragment elsewhere. The news fragments carry the
 * container's position and tab tag as arguments. A chosen fragment replaces the current one in
 * container_layout and hides the binding's tag view. A failed result or a null spec makes that
 * view visible instead.
 */
package app.feed.listing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.client.base.common.config.Tabs;
import app.view.state.TargetSpec;
import app.log.LogHelper;
import app.storage.util.FragmentTransactor;
import app.media.track.KeyValuePair;
import app.client.ui.feed.Drawable;
import app.client.ui.feed.binding.Binding;
import app.dp.news.fragment.NewsFragment;
import app.feed.listing.events.ListPageFragment;
import app.news.multi.ui.NewsMultiFragment;

import androidx.lifecycle.Observer;

/**
 * 功能：内容状态观察者类
 */
public final class ContentStateObserver implements Observer
{

   /**
    * Container whose position, tab tag, binding and child fragment manager drive every decision in
    * onChanged.
    */
   public final ContainerFragment holder;

   public ContentStateObserver(ContainerFragment containerFragment) {
      holder = containerFragment;
   }

   @Override
   public final void onChanged(Object obj) {
      ContainerFragment containerFragment = holder;
      // The observed value must be a KeyValuePair; anything else fails here with a
      // ClassCastException.
      var pair = (KeyValuePair) obj;

      // Stays null on failure or a null spec, which sends control to the branch that shows the tag
      // view (visibility 0, VISIBLE).
      Fragment fragment = null;
      if (pair.isSuccess()) {
         var spec = (TargetSpec) pair.getData();
         if (spec == null) {
            // A successful but empty result is only logged; no fragment is created.
            LogHelper.log(Tabs.FEED, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 91),
                  o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(new byte[]{}, 255), null, 4, null);
         }
         else if (spec.getDisplayMode() == 2) {
            // Display mode 2 always yields a NewsFragment, whatever the container position.
            int pos = containerFragment.position;
            String str = containerFragment.tabTag;
            Bundle bundle = new Bundle();
            bundle.putInt(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(new byte[]{}, 142), pos);
            bundle.putString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 219), str);
            //创建新闻fragment
            NewsFragment newsFragment = new NewsFragment();
            newsFragment.setArguments(bundle);
            fragment = newsFragment;
         }
         else {
            int pos = containerFragment.position;
            // Only position 1 gets the list page, created with null arguments, so it receives
            // neither position nor tab tag.
            if (pos == 1) {
                //展示列表页
               fragment = ListPageFragment.Companion.newInstance(null);
            }
            else {
               // Every position other than 1, such as 0 or 2, gets a NewsMultiFragment with the
               // same two arguments as NewsFragment.
               String str2 = containerFragment.tabTag;
               Bundle b2 = new Bundle();
               b2.putInt(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(new byte[]{}, 195), pos);
               b2.putString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(new byte[]{}, 78), str2);
               //创建NewsMultiFragment
               NewsMultiFragment multiFragment = new NewsMultiFragment();
               multiFragment.setArguments(b2);
               fragment = multiFragment;
            }
         }
      }
      if (fragment != null) {
         // The old pending fragment is removed before the new one is stored, so the field never
         // holds a stale fragment alongside the shown one.
         containerFragment.removePendingFragment();
         containerFragment.pendingFragment = fragment;
         ((Binding) containerFragment.getBinding()).tag.setVisibility(8);
         // The empty tag means the fragment is added under no lookup tag; it always lands in
         // container_layout through the child manager, nested inside this container.
         FragmentTransactor fragmentTransactor = FragmentTransactor.instance;
         fragmentTransactor
               .replaceFragment(containerFragment.getChildFragmentManager(), fragment, Drawable.container_layout,
                     "");
      }
      else {
         ((Binding) containerFragment.getBinding()).tag.setVisibility(0);
      }
   }
}
