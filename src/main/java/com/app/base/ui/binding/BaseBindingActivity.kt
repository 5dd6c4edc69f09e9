/*
 * Sets up a data-binding screen. onInitState passes saved state to initBundle. initLayout sets
 * layoutId as the content view, makes the activity the binding's lifecycle owner, watches the view
 * model's finish event, and only then calls initViews. The view model is created once, on first
 * access, by createViewModel. onDestroy unbinds only if a binding was set.
 */
package com.app.base.ui.binding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.base.binding.BaseViewModel
import lib.support.base.SupportActivity

/**
 * 不带类型参数的 DataBinding 页面：布局由 layoutId 给出，ViewModel 由 createViewModel 创建
 */
abstract class BaseBindingActivity : SupportActivity() {

    lateinit var binding: ViewDataBinding

    val sharedViewModel: BaseViewModel
        @JvmName("sharedViewModel") get() = viewModelLazy.value

    /**
     * Lazy, so createViewModel runs once, when sharedViewModel is first read.
     */
    private val viewModelLazy = lazy { createViewModel() }

    abstract val layoutId: Int

    abstract fun createViewModel(): BaseViewModel

    abstract fun initBundle(savedInstanceState: Bundle?)

    abstract fun initViews()

    @Suppress("UNCHECKED_CAST")
    fun <VM : BaseViewModel> getSharedViewModel(): VM = sharedViewModel as VM

    override fun onInitState(savedInstanceState: Bundle?) {
        initBundle(savedInstanceState)
    }

    override fun initLayout() {
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Set before initViews so LiveData used in the layout follows this activity's lifecycle.
        binding.lifecycleOwner = this
        // Only a true value finishes the activity; null and false are ignored.
        sharedViewModel.finishEvent.observe(this, Observer { if (it == true) finish() })
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because reading an unassigned lateinit binding would throw if initLayout never
        // ran.
        if (this::binding.isInitialized) binding.unbind()
    }
}
