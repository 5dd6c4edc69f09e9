/*
 * In onCreateView, inflates the subclass's layout with DataBindingUtil, gives the binding the view
 * lifecycle owner and returns its root. onDestroyView unbinds it and detaches the owner. The view
 * model comes from createViewModel on first access to viewModel and is then kept for the
 * fragment's life.
 */
package app.base.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.BaseFragment

/**
 * 不带类型参数的 BindingFragment，布局由 getLayoutId() 给出
 */
abstract class UntypedBindingFragment : BaseFragment() {

    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): ApiViewModel

    lateinit var binding: ViewDataBinding
    val viewModel by lazy { createViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips cleanup when onCreateView never assigned the binding, where touching it would
        // throw.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
