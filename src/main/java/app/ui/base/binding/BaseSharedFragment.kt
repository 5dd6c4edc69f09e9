package app.ui.base.binding

import androidx.databinding.ViewDataBinding
import app.cache.Absent
import app.ui.callback.Action
import app.ui.callback.ActivityAction
import oooo0000.o0OO0oOO.o0O0oO

/**
 * 带DataBinding的基础Fragment，直接继承使用
 */
abstract class BaseSharedFragment<T : ViewDataBinding, VM : SharedViewModel> :
    BaseFragment<T, VM>() {

    override fun initObserver() {
        mModel.actionEvent.ooOoO0o0(this, object : o0O0oO {
            override fun onChanged(value: Any?) {
                value as Absent
                sharedViewModel.execute()
            }
        })

        /**
         * 监听关闭事件
         */
        mModel.closeEvent.ooOoO0o0(this, object : o0O0oO {
            override fun onChanged(value: Any?) {
                if (value as Boolean) {
                    requireActivity().finish()
                }
            }
        })
    }

    val activityViewModelLazy = lazy { ActivityAction(requireActivity()) }
    val sharedViewModel: Action get() = activityViewModelLazy.value

    companion object {
        public const val DEFAULT_ID = 0
    }
}
