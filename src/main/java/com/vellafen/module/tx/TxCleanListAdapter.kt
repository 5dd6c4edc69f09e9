/*
 * Registered in TxCleanFragment for CleanListItem rows; each holder rebinds from its item.
 */
package com.vellafen.module.tx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.util.CountdownFormatter
import app.clean.tx.data.CleanListItem
import app.ui.base.binding.BaseBindingAdapter
import common.clean.module.databinding.CleanupItemJunkClassifyBinding
import net.qiandroiddk.rufctssonar.R

/** A category row of the WeChat/QQ clean list: its title, size and check box. */
class TxCleanListAdapter : BaseBindingAdapter<CleanListItem>() {

    /**
     * Inflated with attach false; the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        ItemHolder(inflater.inflate(R.layout.cleanup_item_junk_classify, parent, false))

    inner class ItemHolder(view: android.view.View) : BindingViewHolder(view) {
        override fun bindData(item: CleanListItem) {
            // The cast assumes the holder's binding is this layout's binding type.
            val binding = binding as CleanupItemJunkClassifyBinding
            // Checked picks the selected round box, unchecked the normal one.
            binding.checkBox.setBackgroundResource(
                if (item.checked) R.drawable.cleanup_box_round_sel else R.drawable.cleanup_box_round_nor
            )
            binding.title.text = item.title
            // Number and unit come from the same size, so they always agree.
            binding.sizeText.text = CountdownFormatter.formatSize(item.size) + CountdownFormatter.formatUnit(item.size)
        }
    }
}
