/*
 * Shows one checkable junk category per row from a Config: the checkbox background follows the
 * selected flag, the title shows the label, and the size line joins a helper prefix with the
 * formatted size and unit. Debounced checkbox taps go to the adapter's click listener with the row
 * position and its Config.
 */
package cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.base.binding.BaseBindingAdapter
import app.nav.ext.onClickDebounced as setOnClickDebounced
import net.qiandroiddk.rufctssonar.R.drawable as CleanupResources
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import common.clean.module.databinding.CleanupItemJunkClassifyBinding as CleanupItemBinding
import app.model2.Config
import app.base.util.CountdownFormatter

class CleanupItemAdapter() : BaseBindingAdapter<Config>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemViewHolder(inflater.inflate(LayoutIds.cleanup_item_junk_classify, parent, false))
    }

    /**
     * 内容：垃圾分类条目的holder，点击勾选框回调条目点击监听
     */
    inner class ItemViewHolder(itemView: View) : BindingViewHolder(itemView), View.OnClickListener {
        /**
         * Registered once per holder rather than on each bind, so rebinding recycled rows adds no
         * further listeners.
         */
        init {
            (viewBinding as CleanupItemBinding).checkBox.setOnClickDebounced(this::onClick)
        }

        override fun bindData(config: Config) {
            // Both states set a background, so a recycled row never shows the previous item's
            // check state.
            if (config.selected) {
                (viewBinding as CleanupItemBinding).checkBox.setBackgroundResource(CleanupResources.cleanup_box_round_sel)
            } else {
                (viewBinding as CleanupItemBinding).checkBox.setBackgroundResource(CleanupResources.cleanup_box_round_nor)
            }
            (viewBinding as CleanupItemBinding).title.text = config.label
            (viewBinding as CleanupItemBinding).sizeText.text = "" + o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 244) + CountdownFormatter.formatSize(config.size) + CountdownFormatter.formatUnit(config.size)
        }

        override fun onClick(v: View) {
            // Taps are ignored while no item click listener is set.
            if (clickListener != null) {
                // Reading layoutPosition at tap time means the lookup uses where the row is now,
                // not where it was first bound.
                val position: Int = layoutPosition
                clickListener!!.onItemClick(v, position, adapter.items.get(position) as Config)
            }
        }
    }

}
