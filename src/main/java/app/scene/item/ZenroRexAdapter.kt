/*
 * Shows the child rows of the junk detail list, one per Checkpoint, with a thumbnail, name,
 * optional hint and formatted size taken from the checkpoint's target. Each view holder registers
 * itself in init as the debounced click handler for the icon view. Its onClick forwards the view,
 * the position and the item to the adapter's click listener.
 */
package app.scene.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.format.SizeFormatter
import app.cache.model.Checkpoint
import app.nav.ext.setOnClickDebounced
import app.scene.R
import app.scene.databinding.JunkItemHolder
import app.ui.base.binding.BaseBindingAdapter

/**
 * Adapter for the child rows of the junk detail list.
 */
class ZenroRexAdapter : BaseBindingAdapter<Checkpoint>() {

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    val itemView: View = inflater.inflate(R.layout.cleanup_item_junk_detail_child, parent, false)
    return ZenroRexViewHolder(itemView)
  }

  inner class ZenroRexViewHolder(itemView: View) : BindingViewHolder(itemView), View.OnClickListener {

    init {
      val holder = binding as JunkItemHolder
      // Only taps on the icon view reach onClick; the rest of the row has no handler here.
      holder.iconView.setOnClickDebounced(this)
    }

    override fun bindData(data: Checkpoint) {
      data as Checkpoint
      val viewBinding = binding as JunkItemHolder
      viewBinding.bind(data)
      viewBinding.thumbView.setImageDrawable(data.target.icon)
      viewBinding.nameView.text = data.target.name

      val extra = data.target.extra
      // A null extra and a null text both become an empty string, and that hides the hint.
      val extraText = extra?.text ?: ""
      if (extraText.isNotEmpty()) {
        // Visibility is set in both branches so a recycled row never shows a hint left over from
        // an earlier item.
        viewBinding.hintView.isVisible = true
        viewBinding.hintView.text = extraText
      } else {
        viewBinding.hintView.isVisible = false
      }
      viewBinding.sizeView.text = SizeFormatter.format(data.target.size)
    }

    override fun onClick(v: View) {
      if (clickListener != null) {
        val position = bindingAdapterPosition
        // Skips clicks that arrive while the row has no adapter position, such as during removal.
        if (position == RecyclerView.NO_POSITION) return
        clickListener!!.onItemClick(v, position, adapter.items[position] as Checkpoint)
      }
    }

  }
}
