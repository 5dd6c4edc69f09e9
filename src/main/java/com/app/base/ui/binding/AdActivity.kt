/*
 * Routes a layoutId() function into the layoutId property that BaseBindingActivity reads when it
 * sets the content view.
 */
package com.app.base.ui.binding

import androidx.databinding.ViewDataBinding
import app.ui.base.binding.BaseViewModel

/**
 * 布局由 layoutId() 给出的 DataBinding 页面
 */
abstract class AdActivity : BaseBindingActivity() {

    abstract fun layoutId(): Int

    override val layoutId: Int
        get() = layoutId()

    /**
     * Reading the binding before initLayout has assigned it throws, because the field is lateinit.
     */
    fun requireBinding(): ViewDataBinding = binding

    fun requireViewModel(): BaseViewModel = sharedViewModel
}
