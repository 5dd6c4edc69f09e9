package app.ui.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter

/**
 * 带DataBinding的基础Adapter，直接继承使用，无需再Inflater
 */
abstract class BaseBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: T
    ) {
        val bindingHolder = holder as BindingViewHolder<T, *>
        bindingHolder.bindData(item)
        bindingHolder.mBinding.executePendingBindings()
    }

    abstract class BindingViewHolder<in T, out B : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {

        val mBinding: B = DataBindingUtil.bind<B>(view)!!

        abstract fun bindData(data: T)
    }
}
