/*
 * Activity base that inflates layoutId with data binding, ties the binding to this activity's
 * lifecycle and creates the view model, then calls initViews, so both exist by then; saved state
 * goes to initBundle first, through onInitState.
 */
package core.cleanup.common.ui.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.base.binding.BaseViewModel
import lib.support.base.SupportActivity

/**
 * 带 DataBinding 与 ViewModel 的页面，布局由 layoutId 给出
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : SupportActivity() {

    lateinit var viewBinding: B

    private lateinit var viewModel: VM

    abstract val layoutId: Int

    abstract fun createViewModel(): VM

    abstract fun initBundle(bundle: Bundle?)

    abstract fun initViews()

    override fun onInitState(savedInstanceState: Bundle?) {
        initBundle(savedInstanceState)
    }

    override fun initLayout() {
        viewBinding = DataBindingUtil.setContentView(this, layoutId)
        viewBinding.lifecycleOwner = this
        viewModel = createViewModel()
        // The page closes only when finishEvent holds exactly true; false and null do nothing.
        viewModel.finishEvent.observe(this, Observer { if (it == true) finish() })
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::viewBinding.isInitialized) viewBinding.unbind()
    }
}
