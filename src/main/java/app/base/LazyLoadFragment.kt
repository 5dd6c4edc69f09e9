package app.base

import androidx.databinding.ViewDataBinding

/**
 * 不带类型参数的懒加载 Fragment，binding 为 ViewDataBinding
 */
abstract class LazyLoadFragment : app.base.fragment.LazyLoadFragment<ViewDataBinding>()
