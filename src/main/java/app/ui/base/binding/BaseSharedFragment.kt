/*
 * Fragment base for a SharedViewModel that reacts to two events: an actionEvent emission calls
 * execute on an Action built lazily from the host activity, and a closeEvent of true finishes that
 * activity.
 */
package app.ui.base.binding

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.cache.Absent
import app.ui.callback.Action
import app.ui.callback.ActivityAction

/**
 * 带DataBinding的基础Fragment，直接继承使用
 */
abstract class BaseSharedFragment<T : ViewDataBinding, VM : SharedViewModel> :
    BaseFragment<T, VM>() {

    override fun initObserver() {
        mModel.actionEvent.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                value as Absent
                sharedViewModel.execute()
            }
        })

        /**
         * 监听关闭事件
         */
        mModel.closeEvent.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                // false does nothing, and a null value makes this cast throw.
                if (value as Boolean) {
                    requireActivity().finish()
                }
            }
        })
    }

    /**
     * First access calls requireActivity, so the fragment must be attached by then.
     */
    val activityViewModelLazy = lazy { ActivityAction(requireActivity()) }
    val sharedViewModel: Action get() = activityViewModelLazy.value

    companion object {
        public const val DEFAULT_ID = 0
    }
}
