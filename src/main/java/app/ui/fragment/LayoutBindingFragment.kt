/*
 * Supplies LazyLoadFragment's binding by inflating layoutId through DataBindingUtil, without
 * attaching it to the container. Subclasses load their data in initData, which runs on first
 * visibility.
 */
package app.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.fragment.LazyLoadFragment

/**
 * 布局由属性 layoutId 给出的 BindingFragment：首次可见时加载数据
 */
abstract class LayoutBindingFragment<T : ViewDataBinding> : LazyLoadFragment<T>() {

    abstract val layoutId: Int

    abstract fun initData()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T =
        DataBindingUtil.inflate(inflater, layoutId, container, false)

    override fun onFirstVisible() {
        // The base runs first, so initData runs after whatever LazyLoadFragment does when the page
        // first becomes visible.
        super.onFirstVisible()
        initData()
    }
}
