/*
 * Base fragment that inflates layoutId through data binding, ties the binding to the view
 * lifecycle, and creates its ViewModel with createViewModel on first access.
 */
package app.base.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.BaseFragment

abstract class BindingFragment<T: ViewDataBinding, VM: ApiViewModel> : BaseFragment() {

    @get:LayoutRes
    abstract val layoutId: Int
    abstract fun createViewModel(): VM

    lateinit var binding: T
    val viewModel by lazy { createViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment adds the returned root to its container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // 设置生命周期感知者
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is lateinit, so this check avoids an error if onCreateView never assigned it.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

}
