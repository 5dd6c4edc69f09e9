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
 * 不带类型参数的 BaseFragment：布局由 getLayoutId() 给出，ViewModel 由 getViewModel() 提供
 */
abstract class UntypedFragment : BaseLoadingFragment() {

    @get:JvmName("mBinding")
    lateinit var mBinding: ViewDataBinding

    @get:JvmName("mModel")
    val mModel: BaseViewModel? by lazy { getViewModel() }

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): BaseViewModel?

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getMBinding(): T = mBinding as T

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseViewModel> getMModel(): T = mModel as T

    open fun initObserver() {
        mModel?.finishEvent?.observe(viewLifecycleOwner, Observer { if (it == true) activity?.finish() })
        mModel?.loadingEvent?.observe(viewLifecycleOwner, Observer { hideLoading() })
    }

    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        initObserver()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }
}
