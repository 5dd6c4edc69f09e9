/*
 * Connects a data-binding layout to BaseLoadingFragment. onCreateRootView inflates layoutId into
 * mBinding, and onCreateView then sets the view lifecycle owner and starts the observers.
 * onDestroyView unbinds. The ViewModel is read once from the abstract viewModel property and kept
 * in mModel.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.base.BaseLoadingFragment

/**
 * 布局与 ViewModel 以属性 layoutId、viewModel 给出的 BaseFragment（ViewModel 类型在前）
 */
abstract class ModelFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseLoadingFragment() {

    lateinit var mBinding: B

    /**
     * Lazy, so viewModel is read on first access (in initObserver at the latest) and not while the
     * subclass is still being constructed. Later calls return the same cached instance.
     */
    val mModel: VM by lazy { viewModel }

    abstract val layoutId: Int

    abstract val viewModel: VM

    open fun initObserver() {
        // The activity finishes only when finishEvent emits true. A false or null emission does
        // nothing.
        mModel.finishEvent.observe(viewLifecycleOwner, Observer { if (it == true) activity?.finish() })
        // Every loadingEvent emission hides the loading view, whatever value it carries.
        mModel.loadingEvent.observe(viewLifecycleOwner, Observer { hideLoading() })
    }

    /**
     * Returns 0. The layout used here is layoutId, inflated in onCreateRootView.
     */
    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mBinding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding must already be set when super returns. Otherwise the next line throws
        // UninitializedPropertyAccessException.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        initObserver()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If the view was never created, mBinding is still unset, so the check prevents touching
        // it here.
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }
}

/**
 * 不带类型参数的 ModelFragment
 */
typealias UntypedModelFragment = ModelFragment<BaseViewModel, ViewDataBinding>
