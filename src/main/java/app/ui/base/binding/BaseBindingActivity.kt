/*
 * Base activity that inflates a data-bound layout as its content and passes its view model's
 * finishEvent to a FinishObserver. initContentView assigns binding and reads sharedViewModel,
 * whose first access builds the view model through createViewModel. onDestroy then unbinds that
 * binding.
 */
package app.ui.base.binding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseActivity

/**
 * 描述 带DataBinding或ViewModel自带的基础Activity，直接使用
 */

abstract class BaseBindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    /**
     * 页面数据绑定对象
     */
    lateinit var binding: T

    /**
     * 当前界面的ViewModel
     */
    val viewModelLazy = lazy { createViewModel() }
    val sharedViewModel: VM get() = viewModelLazy.value

    /**
     * 帮助我们创建对应的 viewModel，只需要调用以下 方法
     */
    abstract fun createViewModel(): VM

    override fun initContentView() {
        binding =
            DataBindingUtil.setContentView(this, getLayoutId())
        binding.setLifecycleOwner(this)
        /**
         * 监听关闭事件
         */
        sharedViewModel.finishEvent.observe(this, FinishObserver<Any>(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requires initContentView to have assigned binding first; otherwise reading the lateinit
        // throws.
        binding.unbind()
    }
}
