/*
 * ViewHolder whose item view is the binding's root; subclasses fill it in bind.
 */
package app.core.internal.base.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 持有 DataBinding 的 ViewHolder
 */
abstract class BaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: Any?, position: Int)
}
