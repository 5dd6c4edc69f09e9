/*
 * Base MultiType item binder for data binding rows: onBindViewHolder hands each item to its
 * holder's bindData, then flushes the binding.
 */
package app.base.list

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * 绑定的 Adapter 基类
 */
abstract class BindingAdapter<T> : ItemViewBinder<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val bindingHolder = holder as BindingViewHolder<T, *>
        bindingHolder.bindData(item)
        bindingHolder.binding.executePendingBindings()
    }

    /**
     * 绑定的 ViewHolder 基类
     */
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Reuses a binding already attached to the view, else binds it; the !! throws if the
         * layout is not a data binding layout.
         */
        val binding: DB = DataBindingUtil.findBinding(view) ?: DataBindingUtil.bind(view)!!

        abstract fun bindData(data: T)
    }

}
