/*
 * Builds the fragment's root from a binding. onCreateRootView calls createBinding, which by
 * default falls through inflateBinding to onCreateBinding, and that throws unless a subclass
 * overrides one of the three. The binding gets the view lifecycle owner and is unbound and cleared
 * in onDestroyView. From then on, binding, viewBinding, binding() and requireBinding() all throw a
 * NullPointerException. A subject fires in onDestroy to end streams wrapped with bindUntilDestroy.
 */
package app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.PublishSubject
import lib.support.base.BaseFragment

/**
 * 带 DataBinding 的懒加载 Fragment：视图由 createBinding 创建，首次可见时 onFirstVisible
 */
abstract class LazyLoadFragment<T : ViewDataBinding> : BaseFragment() {

    /**
     * 视图创建前为 null
     */
    var mBinding: T? = null

    var binding: T
        get() = mBinding!!
        set(value) {
            mBinding = value
        }

    val viewBinding: T
        get() = binding

    fun binding(): T = binding

    fun requireBinding(): T = binding

    /**
     * 随视图生命周期取消的协程作用域
     */
    val viewScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    val scope: LifecycleCoroutineScope
        get() = lifecycleScope

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T = onCreateBinding(inflater, container)

    /**
     * The message carries the concrete class name, identifying the subclass that overrode none of
     * the three methods.
     */
    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): T =
        throw UnsupportedOperationException(javaClass.name)

    /**
     * Fragment 创建时调用一次
     */
    open fun onFirstCreated(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onFirstCreated(savedInstanceState)
    }

    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        // LiveData used by the layout's bindings then follows the view's lifecycle, so its
        // observers stop when the view is destroyed rather than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private val destroyed = PublishSubject.create<Unit>()

    /** Ends the stream when the fragment is destroyed. */
    fun <R : Any> bindUntilDestroy(): ObservableTransformer<R, R> = ObservableTransformer { it.takeUntil(destroyed) }

    override fun onDestroy() {
        // Fires before super.onDestroy. A PublishSubject does not replay, so a stream wrapped with
        // bindUntilDestroy after this point is never ended by it.
        destroyed.onNext(Unit)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.unbind()
        mBinding = null
    }
}
