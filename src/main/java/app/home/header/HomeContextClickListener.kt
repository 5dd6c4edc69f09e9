/*
 * Handles a tap on a SessionState entry by passing it to the fragment model as a scene, then
 * reporting the adapter and the position.
 */
package app.home.header

import android.view.View
import app.cache.model.SessionState
import app.ui.base.BaseRecyclerAdapter
import com.vellafen.vest.blue17cleanup.ui.HomeFragment
import common.adapter.MediaAdapter

class HomeContextClickListener(
    val owner: HomeFragment,
    val item: MediaAdapter
) : BaseRecyclerAdapter.OnItemClickListener<SessionState> {
    override fun onItemClick(view: View, position: Int, itemData: SessionState) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        owner.fragmentModel.onSceneClick(owner.requireContext(), itemData)
        owner.fragmentModel.onItemClicked(item, position, itemData)
    }
}
