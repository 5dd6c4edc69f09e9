/*
 * Builds the rows of a RecyclerView of tool entries. Each row inflates a menu layout, shows the
 * tool's icon, and picks a label and background color from the item's numeric type code. Clicks
 * pass through a debounced listener, which looks up the row's current adapter position and hands
 * the view, position and ToolItem to the adapter's clickListener. For type 511 the icon also
 * depends on TorchController.isTorchOn, so a change in torch state shows only after that row is
 * bound again.
 */
package app.cleanup.tools.menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.databinding.ItemMenuBinding
import app.image.ext.loadImage
import app.nav.ext.onClickDebounced
import app.tools.model.item.ToolItem
import app.torch.TorchController
import app.ui.base.binding.BaseBindingAdapter

class ToolsMenuAdapter : BaseBindingAdapter<ToolItem> () {

    override fun onCreateViewHolder(from: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves the attaching to the RecyclerView. The view is
        // wrapped in MenuViewHolder, which sets up click handling once per holder rather than on
        // every bind.
        val itemView = from.inflate(R.layout.cleanupx_tools_item_menu, parent, false)
        return MenuViewHolder(itemView)
    }

    inner class MenuViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            // The listener is set once in init, so it reads the position when the click happens
            // instead of holding on to the bound item. If clickListener is null, the click does
            // nothing.
            itemView.onClickDebounced { v ->
                clickListener?.let { listener ->
                    val position = bindingAdapterPosition
                    // bindingAdapterPosition is NO_POSITION while the holder is being removed or
                    // its position awaits an update. Indexing data with it would fail, so such
                    // clicks are dropped.
                    if (position == RecyclerView.NO_POSITION) return@onClickDebounced
                    // The item is read from adapter.data at click time, so the listener gets
                    // whatever sits at that position now, for example a different tool that a list
                    // change moved to row 2.
                    listener.onItemClick(v, position, adapter.data[position] as ToolItem)
                }
            }
        }

        /**
         * The icon is loaded from item.icon for every type, then the when sets the label text and
         * background color. Only the 511 branch may replace the icon afterwards.
         */
        override fun bindData(data: ToolItem) {
            val item = data as ToolItem

            (mBinding as ItemMenuBinding).icon.loadImage(item.icon)
            // Each tool type code gets its own label and background; 511 is the flashlight entry
            when (item.type) {
                // Color.parseColor throws IllegalArgumentException if the string it receives is
                // not a valid color, so every branch relies on its helper call returning one.
                111 -> {
                    (mBinding as ItemMenuBinding).label.text = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 148)
                    (mBinding as ItemMenuBinding).background.setBackgroundColor(Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 23)))
                }
                211 -> {
                    (mBinding as ItemMenuBinding).label.text = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 116)
                    (mBinding as ItemMenuBinding).background.setBackgroundColor(Color.parseColor(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 41)))
                }
                311 -> {
                    (mBinding as ItemMenuBinding).label.text = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 113)
                    (mBinding as ItemMenuBinding).background.setBackgroundColor(Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 116)))
                }
                411 -> {
                    (mBinding as ItemMenuBinding).label.text = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 63)
                    (mBinding as ItemMenuBinding).background.setBackgroundColor(Color.parseColor(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 149)))
                }
                511 -> {
                    (mBinding as ItemMenuBinding).label.text = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 97)
                    (mBinding as ItemMenuBinding).background.setBackgroundColor(Color.parseColor(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 29)))
                    // With the torch on, the item's own icon is loaded again. With it off, a fixed
                    // closed-flashlight drawable replaces it, so this row has to be rebound for a
                    // torch toggle to show.
                    if (TorchController.isTorchOn) {
                        (mBinding as ItemMenuBinding).icon.loadImage(item.icon)
                    } else {
                        (mBinding as ItemMenuBinding).icon.loadImage(R.drawable.cleanup_icon_tools_flashlight_close)
                    }
                }
                611 -> {
                    (mBinding as ItemMenuBinding).label.text = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 146)
                    (mBinding as ItemMenuBinding).background.setBackgroundColor(Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 26)))
                }
                711 -> {
                    (mBinding as ItemMenuBinding).label.text = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 26)
                    (mBinding as ItemMenuBinding).background.setBackgroundColor(Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 249)))
                }
                // Any type code not matched here, including codes added later, falls to the else
                // branch and gets that branch's label and color.
                811 -> {
                    (mBinding as ItemMenuBinding).label.text = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 143)
                    (mBinding as ItemMenuBinding).background.setBackgroundColor(Color.parseColor(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 210)))
                }
                else -> {
                    (mBinding as ItemMenuBinding).label.text = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 173)
                    (mBinding as ItemMenuBinding).background.setBackgroundColor(Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 210)))
                }
            }
        }

    }

}
