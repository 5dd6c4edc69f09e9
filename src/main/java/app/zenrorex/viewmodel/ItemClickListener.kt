/*
 * Handles clicks on a cache snapshot row. The clicked view's id chooses which flag is toggled
 * before the list is rebuilt.
 */
package app.zenrorex.viewmodel

import android.view.View
import app.R
import app.cache.model.CacheSnapshot
import app.ui.base.BaseRecyclerAdapter
import com.vellafen.sceneslib.ui.zenroRex.ZenroRexFragment

class ItemClickListener(
    val viewModel: ZenroRexListHolder
) : BaseRecyclerAdapter.OnItemClickListener<CacheSnapshot> {

    override fun onItemClick(view: View, i: Int, item: CacheSnapshot) {
        // The check icon flips pinned and copies it onto every child's enabled flag, so the group
        // and its children agree.
        if (view.id == R.id.item_check_iv) {
            ZenroRexFragment.getViewModel(viewModel.fragment).run {
                item.pinned = !item.pinned
                item.items?.forEach { it.enabled = item.pinned }
                refreshItems()
            }
        } else {
            // Any other view toggles active, which decides whether the children are listed.
            ZenroRexFragment.getViewModel(viewModel.fragment).run {
                item.active = !item.active
                refreshItems()
            }
        }
    }
}
