/*
 * Dispatches a clicked home entry by type, sending ToolItem to the activity view model and other
 * records to the fragment model as scenes, then notifies the fragment model of the click.
 */
package app.home.header

import android.view.View
import app.cache.model.StateRecord
import app.tools.model.item.ToolItem
import app.ui.base.BaseRecyclerAdapter
import com.vellafen.vest.blue17cleanup.ui.HomeFragment
import common.adapter.MediaAdapter

class HomeItemClickListener(
    val owner: HomeFragment,
    val item: MediaAdapter
) : BaseRecyclerAdapter.OnItemClickListener<StateRecord> {

    override fun onItemClick(view: View, position: Int, itemData: StateRecord) {
        when (val content = itemData) {
            is ToolItem -> owner.activityViewModel.onToolClick(owner.requireActivity(), content)
            else -> owner.fragmentModel.onSceneClick(owner.requireActivity(), itemData)
        }
        // The adapter and position are reported whichever branch ran, but only if that branch
        // returned normally.
        owner.fragmentModel.onItemClicked(item, position, itemData)
    }

}
