/*
 * Shows a list of cleanup entries in a RecyclerView, one row per SceneType. onCreateViewHolder
 * inflates the row layout and wraps it in an inner view holder. That holder wires a debounced
 * button click once, at creation, and hands the row's position and item to the adapter's click
 * listener. bindData then fills the row's icon, title and description by matching the item's type
 * against a fixed set of keys.
 */
package app.cleanup.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.model.SceneType
import app.ui.base.binding.BaseBindingAdapter
import app.nav.ext.onClickDebounced
import net.qiandroiddk.rufctssonar.R.layout as CleanupIds
import net.qiandroiddk.rufctssonar.R.drawable as CleanupIcons
import app.core.cleanup.feature.databinding.CleanupItemBinding

class CleanupItemAdapter :
    BaseBindingAdapter<SceneType>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        // Every row uses this one layout, and the method takes no view type, so holders are never
        // told apart by type.
        val layoutId = CleanupIds.cleanup_item_point
        // Passing parent with attachToRoot false gives the view the parent's layout params but
        // leaves attaching to RecyclerView; attaching here would make RecyclerView fail when it
        // adds the child itself.
        val itemView = inflater.inflate(layoutId, parent, false)
        return CleanupItemViewHolder(itemView)
    }

    inner class CleanupItemViewHolder(
        itemView: View,
    ) : BindingViewHolder(itemView) {

        /**
         * The listener is set once per holder rather than in bindData, so rebinding reuses it, and
         * the clicked position is read at click time instead of being captured.
         */
        init {
            val binding = mBinding as CleanupItemBinding
            binding.button.onClickDebounced {
                val position = bindingAdapterPosition
                // After a removal, or before layout settles, the holder can report NO_POSITION
                // (-1); returning here keeps items[-1] from being read.
                if (position == RecyclerView.NO_POSITION) return@onClickDebounced
                // clickListener is nullable, so with none set the click is dropped.
                clickListener?.onItemClick(it, position, adapter.items[position] as SceneType)
            }
        }

        override fun bindData(item: SceneType) {
            // Icon and texts are chosen by the item's type key
            when (item.type) {
                // Each branch value comes from a call with an empty byte array and a number. The
                // first branch whose value equals item.type wins, and a type matching none leaves
                // the row's icon and texts as they were last set.
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 208) -> {
                    (mBinding as CleanupItemBinding).icon
                        .setImageResource(CleanupIcons.cleanup_icon_point_auto_clean)
                    (mBinding as CleanupItemBinding).title.text =
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 146)
                    (mBinding as CleanupItemBinding).desc.text =
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 215)
                }

                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 173) -> {
                    (mBinding as CleanupItemBinding).icon
                        .setImageResource(CleanupIcons.cleanup_icon_point_clean_alert)
                    (mBinding as CleanupItemBinding).title.text =
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 209)
                    (mBinding as CleanupItemBinding).desc.text =
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 186)
                }

                // This branch and the next share the win icon and differ only in their title and
                // description texts.
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 60) -> {
                    (mBinding as CleanupItemBinding).icon
                        .setImageResource(CleanupIcons.cleanup_icon_point_win)
                    (mBinding as CleanupItemBinding).title.text =
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 255)
                    (mBinding as CleanupItemBinding).desc.text =
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 230)
                }

                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 183) -> {
                    (mBinding as CleanupItemBinding).icon
                        .setImageResource(CleanupIcons.cleanup_icon_point_win)
                    (mBinding as CleanupItemBinding).title.text =
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 196)
                    (mBinding as CleanupItemBinding).desc.text =
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 215)
                }

                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 151) -> {
                    (mBinding as CleanupItemBinding).icon
                        .setImageResource(CleanupIcons.cleanup_icon_point_notify)
                    (mBinding as CleanupItemBinding).title.text =
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 164)
                    (mBinding as CleanupItemBinding).desc.text =
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 202)
                }
            }
        }
    }
}
