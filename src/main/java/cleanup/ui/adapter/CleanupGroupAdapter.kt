/*
 * Binds each ItemGroup to a collapsible header row: the arrow icon follows the group's active
 * flag, the expand area gets a SelectClickListener built from this holder and the item, and the
 * title text is picked by the group's level.
 */
package cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.base.binding.BaseBindingAdapter
import net.qiandroiddk.rufctssonar.R.drawable as CleanupResources
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import common.clean.module.databinding.CleanupItemMediaCatogryBinding as CleanupGroupBinding
import app.model2.ItemGroup

/**
 * 内容：媒体分类列表适配器，分组展开折叠
 */
class CleanupGroupAdapter(var clickListener2: (Boolean, ItemGroup, Int) -> Unit) : BaseBindingAdapter<ItemGroup>() {

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row view itself when it
     * places the holder.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return GroupViewHolder(inflater.inflate(LayoutIds.cleanup_item_media_catogry, parent, false))
    }

    inner class GroupViewHolder(itemView: View) : BindingViewHolder(itemView) {
        /**
         * Reaches the enclosing adapter through the inner-class reference.
         */
        val adapter: CleanupGroupAdapter get() = this@CleanupGroupAdapter

        override fun bindData(item: ItemGroup) {
            // Active groups show the down arrow and inactive ones the up arrow; both branches set
            // a background, so a recycled view never keeps the previous row's icon.
            if (item.active) {
                (viewBinding as CleanupGroupBinding).arrow.setBackgroundResource(CleanupResources.cleanup_icon_arrow_down_black)
            } else {
                (viewBinding as CleanupGroupBinding).arrow.setBackgroundResource(CleanupResources.cleanup_icon_arrow_up_black)
            }
            (viewBinding as CleanupGroupBinding).expandView.setOnClickListener(SelectClickListener(this, item))
            // Levels 1 to 4 each take their title from a helper call; any other level leaves the
            // title text as it was.
            when (item.level) {
                1 -> (viewBinding as CleanupGroupBinding).title.text = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 42)
                2 -> (viewBinding as CleanupGroupBinding).title.text = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 227)
                3 -> (viewBinding as CleanupGroupBinding).title.text = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 59)
                4 -> (viewBinding as CleanupGroupBinding).title.text = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 165)
            }
        }
    }

}
