/*
 * Uses the binding's root as the holder's view; subclasses fill the binding in bind with the item
 * and its adapter position.
 */
package base.kit.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 持有列表项 DataBinding 的 ViewHolder
 */
abstract class BindingViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(data: Any, position: Int)
}
