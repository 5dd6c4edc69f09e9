/*
 * Both getters cast without any check to the type the caller chooses. A wrong type argument fails
 * with ClassCastException where the result is used, not inside the getter.
 */
package app.ui.base.binding

import androidx.databinding.ViewDataBinding

/**
 * 不带类型参数的 BaseFragment，另给出按类型取用的 getMBinding()、getMModel()
 */
@Suppress("UNCHECKED_CAST")
abstract class UntypedFragment : UntypedBaseFragment() {

    @JvmName("typedBinding")
    fun <T : ViewDataBinding> getMBinding(): T = mBinding as T

    @JvmName("typedModel")
    fun <T : BaseViewModel> getMModel(): T = mModel as T
}
