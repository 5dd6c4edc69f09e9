/*
 * Inflates a data-binding layout and runs initData at most once per created view, once the view
 * exists, the fragment is resumed and it is not hidden. onCreateView, onResume and onHiddenChanged
 * each call tryLoadData, so whichever condition is met last triggers the load. onPause and
 * onDestroyView clear their flags.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.base.fragment.LazyLoadFragment

import androidx.databinding.DataBindingUtil

abstract class BindingFragment<T : ViewDataBinding> : LazyLoadFragment<T>() {
    private var isResumed = false
    private var isViewCreated = false
    private var needLoadData = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        return binding
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reset for each new view so that a recreated view loads its data again.
        needLoadData = true
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        isViewCreated = true
        tryLoadData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        tryLoadData()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) tryLoadData()
    }

    abstract fun getLayoutId(): Int

    abstract fun initData()

    // Loads data once, when the view exists, the fragment is resumed and visible.
    fun tryLoadData() {
        // A fragment resumed while hidden skips here, then loads when onHiddenChanged(false) calls
        // again.
        if (needLoadData && isViewCreated && isResumed && !isHidden) {
            needLoadData = false
            initData()
        }
    }
}
