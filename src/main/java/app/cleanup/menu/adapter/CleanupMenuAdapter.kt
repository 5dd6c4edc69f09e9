/*
 * Shows StateRecord entries as rows in the cleanup menu. Each row is inflated from a fixed layout,
 * and its view holder sends debounced clicks to the adapter's click listener. When binding, a
 * scene registered for the record's type is used first. If there is none, the record's own
 * ToolItem fields are used.
 */
package app.cleanup.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.cleanup.main.R
import app.core.cleanup.main.databinding.CleanupItemBinding
import app.nav.ext.onClickDebounced
import app.cache.model.StateRecord
import app.tools.model.item.ToolItem
import app.ui.base.binding.BaseBindingAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * Cleanup 首页菜单 Adapter
 * 用于显示清理功能的菜单列表
 */
class CleanupMenuAdapter : BaseBindingAdapter<StateRecord>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val itemView = inflater.inflate(
            R.layout.cleanup_item_menu_home,
            parent,
            false
        )
        return CleanupMenuViewHolder(itemView)
    }

    inner class CleanupMenuViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // The handler is set once per holder and reads the position at click time, so a
            // recycled holder reports the item it currently shows.
            view.onClickDebounced { clickedView ->
                clickListener?.let {
                    val pos = bindingAdapterPosition
                    // NO_POSITION appears while the row is being removed or an adapter update is
                    // pending, and indexing items with it would throw.
                    if (pos == RecyclerView.NO_POSITION) return@onClickDebounced
                    val item = adapter.items[pos] as StateRecord
                    it.onItemClick(clickedView, pos, item)
                }
            }
        }

        override fun bindData(data: StateRecord) {
            // A scene found for data.type overrides the record's own name and title.
            val scene = ScenesManager.getInstance().getScene(data.type)

            if (scene == null) {
                // Only ToolItem provides name, title and icon here, and other record types get
                // just a fixed name text, with icon and title not set in this branch.
                if (data is ToolItem) {
                    (binding as CleanupItemBinding).iconImage.setImageResource(data.iconRes)
                    (binding as CleanupItemBinding).nameText.text = data.getName()
                    (binding as CleanupItemBinding).titleText.text = data.getTitle()
                } else {
                    (binding as CleanupItemBinding).nameText.text =
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 174)
                }
            } else {
                (binding as CleanupItemBinding).iconImage.setImageResource(data.iconRes)
                (binding as CleanupItemBinding).nameText.text = scene.getInfo().name
                (binding as CleanupItemBinding).titleText.text = scene.getInfo().title
                val imagePath = scene.getInfo().imagePath
            }
        }
    }
}
