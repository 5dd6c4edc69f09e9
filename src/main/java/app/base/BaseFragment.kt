/*
 * Defers setup to the first onResume after each view creation: onViewCreated sets needsInit, then
 * onResume clears it and runs initData, initView and initObserver in that order.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.dialog.LoadingDialog

abstract class BaseFragment: Fragment() {

    abstract fun initData()
    abstract fun initView()
    abstract fun initObserver()

    private var needsInit = false

    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Reading loadingDialog here builds it through requireContext if it was never used.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 页面销毁时也要关闭对话框
       if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needsInit = true
    }

    // 区别于 onViewCreated，View 初始化在 onResume 执行
    override fun onResume() {
        super.onResume()
        // Clearing the flag first keeps later resumes from rerunning setup until a new view is
        // created.
        if (needsInit) {
            needsInit = false
            initData()
            initView()
            initObserver()
        }
    }
}
