/*
 * Recycler adapter base whose holders wrap the binding of an already inflated view.
 * onBindViewHolder passes each item to the holder's bindData and then flushes the binding, so a
 * subclass only fills in bindData.
 */
package app.ui.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 带DataBinding的基础Adapter，直接继承使用，无需再Inflater
 */
abstract class BaseBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: T
    ) {
        @Suppress("UNCHECKED_CAST")
        val bindingHolder = holder as BaseBindingAdapter<T>.BindingViewHolder
        bindingHolder.bindData(item)
        // Runs pending bindings now instead of on the next frame, so the row shows this item right
        // away.
        bindingHolder.binding.executePendingBindings()
    }

    val MultiTypeAdapter.data: List<Any> get() = items

    open inner class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!

        val owner: BaseBindingAdapter<T> get() = this@BaseBindingAdapter

        val mBinding: ViewDataBinding get() = binding

        val viewBinding: ViewDataBinding get() = binding

        open fun bindData(item: T) {}
    }
}
