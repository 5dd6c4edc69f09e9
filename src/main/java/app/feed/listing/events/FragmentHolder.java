/*
 * Keeps a ListPageFragment reference inside an implementation of an imported interface.
 */
package app.feed.listing.events;

public final class FragmentHolder implements oooo0000.OOOO0O0.o00o0o00.ooO00.o00o0oOO {

   public final ListPageFragment page;

   public FragmentHolder(ListPageFragment listPageFragment) {
      page = listPageFragment;
   }
}
