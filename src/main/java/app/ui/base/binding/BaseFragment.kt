/*
 * Base fragment that inflates its layout through data binding, ties the binding and its observers
 * to the view lifecycle, and unbinds when the view is destroyed. onCreateView lets the superclass
 * build the root through onCreateRootView, then sets the lifecycle owner and calls initObserver,
 * whose first read of mModel creates the view model through getViewModel.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.cache.Absent
import app.ui.base.BaseLoadingFragment
import o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o

abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseLoadingFragment() {

    public lateinit var mBinding: T

    val mModel: VM by lazy { getViewModel() }

    /** 随视图生命周期取消的协程作用域 */
    val viewScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

    /** 随 Fragment 生命周期取消的协程作用域 */
    val scope: LifecycleCoroutineScope get() = lifecycleScope

    /**
     * Runs once for each created view, and observers tied to viewLifecycleOwner are removed when
     * that view is destroyed, so a recreated view does not stack duplicates.
     */
    open fun initObserver() {
        //监听关闭
        mModel.finishEvent.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                // The Boolean payload, possibly null, goes to the helper, and the activity is
                // finished only if the helper returns true.
                if (oO0ooO0o.ooO0o00(byteArrayOf(), 132, value as Boolean?)) activity?.finish()
            }
        })
        //加载中...
        mModel.loadingEvent.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                value as Absent
                hideLoading()
            }
        })
    }

    /**
     * 最顶的根View
     */
    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mBinding is read next, so this call must already have inflated it through
        // onCreateRootView.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        initObserver()
        return view
    }

    /**
     * 提供当前页面的ViewModel
     */
    abstract fun getViewModel(): VM

    /**
     * 获取布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 获取布局资源
     */
    override fun getLayoutRes(): Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded because the view can be destroyed without mBinding ever being assigned.
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.setLifecycleOwner(null)
        }
    }

    companion object {
        public val TAG = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 106)
    }
}
