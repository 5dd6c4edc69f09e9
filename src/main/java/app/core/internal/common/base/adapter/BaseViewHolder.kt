/*
 * ViewHolder built on the binding's root; binding stays public, and subclasses implement bindItem.
 */
package app.core.internal.common.base.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** 持有列表项 DataBinding 的 ViewHolder */
abstract class BaseViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bindItem(item: Any?, position: Int)
}
