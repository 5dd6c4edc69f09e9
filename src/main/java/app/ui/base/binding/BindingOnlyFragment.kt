package app.ui.base.binding

/**
 * 只给出绑定类型的 BaseFragment，ViewModel 为 BaseViewModel
 */
typealias BindingOnlyFragment<T> = BaseFragment<T, BaseViewModel>
