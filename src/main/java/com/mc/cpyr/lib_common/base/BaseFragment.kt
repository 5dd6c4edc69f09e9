/*
 * Base lazy-loading fragment whose binding comes from the subclass's createDataBinding, cast to
 * the declared binding type. It finishes its activity when the view model's finish event carries
 * true.
 */
package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.base.fragment.LazyLoadFragment
import app.ui.base.binding.BaseViewModel

/**
 * 绑定由 createDataBinding 创建、ViewModel 由 provideViewModel 提供的 Fragment
 */
abstract class BaseFragment<B : ViewDataBinding> : LazyLoadFragment<B>() {

    abstract fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun provideViewModel(): BaseViewModel

    @Suppress("UNCHECKED_CAST")
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        createDataBinding(inflater, container) as B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner removes this observer when the view is destroyed, so a
        // recreated view does not pile up observers.
        provideViewModel().finishEvent.observe(viewLifecycleOwner, Observer { if (it == true) activity?.finish() })
    }
}
