/*
 * Lazy-loading fragment base that builds its root view from a subclass's data binding instead of a
 * layout resource. It ties that binding to the view lifecycle, finishes the activity on the view
 * model's finish event, runs initData on first visibility and unbinds when the view is destroyed.
 */
package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.base.binding.BaseViewModel
import lib.support.base.BaseFragment

/**
 * 带 DataBinding 与 ViewModel 的懒加载 Fragment：视图创建后 initLayout，首次可见时 initData
 */
abstract class BaseVmFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    /**
     * Set in onCreateRootView; calling getBinding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: B

    fun getBinding(): B = dataBinding

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): B

    abstract fun provideViewModel(): VM

    abstract fun initData()

    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        dataBinding = createBinding(inflater, container)
        // Bound LiveData then updates the views only while the fragment's view is alive.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        provideViewModel().finishEvent.observe(viewLifecycleOwner, Observer { if (it == true) activity?.finish() })
    }

    override fun onFirstVisible() {
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding after the base teardown detaches the binding from views that are no longer
        // shown.
        dataBinding.unbind()
    }
}
