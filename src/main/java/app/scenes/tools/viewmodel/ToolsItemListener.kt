/*
 * Handles a click on a tool item: it passes the item to the view model, flips the item's enabled
 * flag, redraws that row, and then starts a background update of the tools list.
 */
package app.scenes.tools.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.android.helpers.CoroutineLauncher
import app.widget.adapter.MediaAdapter
import app.tools.model.item.ToolItem
import app.ui.base.BaseRecyclerAdapter
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment

class ToolsItemListener(
    private val fragment: ToolsFragment,
    private val holder: MediaAdapter
) : BaseRecyclerAdapter.OnItemClickListener<ToolItem> {
    /**
     * The view model is told about the selection before the item's state changes, so it sees the
     * item as it was before the click.
     */
    override fun onItemClick(view: View, position: Int, originData: ToolItem) {
        (fragment.outer.mModel as ToolsViewModel).onItemSelected(
            fragment.outer.requireContext(),
            originData
        )
        val dataSourceSubAdapter = fragment.outer.mModel as ToolsViewModel
        val adapter: RecyclerView.Adapter<*> = holder
        // The click time and the toggle change the shared ToolItem in place, so the adapter's next
        // bind of this position shows the new state.
        originData.clickTime = System.currentTimeMillis()
        if (originData.enabled.not()) {
            originData.enabled = true
            adapter.notifyItemChanged(position)
        } else {
            originData.enabled = false
            adapter.notifyItemChanged(position)
        }
        // The launcher receives the view model and the update step, which checks the current tool
        // list for new tools.
        CoroutineLauncher.launch(dataSourceSubAdapter, UpdateMenuConfigLambda(dataSourceSubAdapter)::invoke)
    }
}
