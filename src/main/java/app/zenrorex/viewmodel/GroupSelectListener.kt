/*
 * Handles a click on a checkpoint row by toggling that child, re-deriving its group's pinned flag
 * and rebuilding the fragment view model's list.
 */
package app.zenrorex.viewmodel

import android.view.View
import app.cache.model.Checkpoint
import app.ui.base.BaseRecyclerAdapter
import com.vellafen.sceneslib.ui.zenroRex.ZenroRexFragment

class GroupSelectListener(
    val viewModel: ZenroRexListHolder
) : BaseRecyclerAdapter.OnItemClickListener<Checkpoint> {

    override fun onItemClick(view: View, i: Int, cs: Checkpoint) {
        ZenroRexFragment.getViewModel(viewModel.fragment).run {
            cs.enabled = !cs.enabled
            // The group stays checked only while every child is enabled
            cs.config.pinned = cs.config.items?.all { it.enabled } ?: true
            refreshItems()
        }
    }
}
