/*
 * Binds StateRecord items into menu header rows inflated from cleanup_item_menu_header. Each
 * holder forwards debounced clicks to the adapter's clickListener with the view, the position and
 * the record. On bind, it looks up a scene in ScenesManager by the record's type, and that lookup
 * decides whether the icon is set.
 */
package app.cleanup.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.model.StateRecord
import app.cleanup.R
import app.cleanup.databinding.CleanupItemMenuHeaderBinding
import app.nav.ext.onClickDebounced
import app.tools.model.item.ToolItem
import app.ui.base.binding.BaseBindingAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class CleanupMenuAdapter2 : BaseBindingAdapter<StateRecord>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_menu_header, parent, false)
        return MenuHeaderHolder(view)
    }

    inner class MenuHeaderHolder(view: View) : BindingViewHolder(view) {

        init {
            view.onClickDebounced { clicked ->
                clickListener?.apply {
                    // bindingAdapterPosition is NO_POSITION while the holder is being removed or
                    // before layout, and indexing items with it would read at -1, so such clicks
                    // are dropped.
                    val pos = bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@onClickDebounced
                    onItemClick(clicked, pos, this@CleanupMenuAdapter2.adapter.items[pos] as StateRecord)
                }
            }
        }

        override fun bindData(block: StateRecord) {
            val sense = ScenesManager.instance.findSceneById(block.type)
            // The cast relies on the base holder's binding coming from cleanup_item_menu_header,
            // the only layout this adapter inflates.
            val binding = binding as CleanupItemMenuHeaderBinding
            if (sense == null) {
                // Without a registered scene only tool items get their icon
                if (block is ToolItem) {
                    binding.ivIcon.setImageResource(block.iconRes)
                }
                return
            }

            binding.ivIcon.setImageResource(block.iconRes)
            val desc = sense.getInfo().desc

        }
    }
}
