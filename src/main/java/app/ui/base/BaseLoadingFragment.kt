/*
 * Base fragment that defers setup until it is first visible, calling initData before initView. It
 * also wraps one lazily created loading dialog with show, hide and cancel controls.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent
import app.ui.dialog.LoadingDialog
import lib.support.base.BaseFragment

/**
 * 基于 BaseFragment 的封装，可根据情况选择继承
 * 封装 Loading Dialog
 */
abstract class BaseLoadingFragment : BaseFragment() {
    abstract fun initData()

    override fun initLayout() {}

    abstract fun initView()

    override fun onFirstVisible() {
        initData()
        initView()
    }

    /**
     * Fragment 隐藏和显示的功能，懒加载的支持
     */
    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        // Runs the parent's first-visible runner on every hide/show change, not only at creation.
        onFirstVisibleRunner.run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 通过 Lazy 属性代理创建一个 mLoadingDialog
     */
    private val mLoadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * 显示加载框
     *
     * @param msg 提示信息
     */
    fun showLoading(msg: String = "") {
        // The first call builds the dialog with requireContext, so it must happen while the
        // fragment is attached. When the dialog is already showing, only the text is refreshed.
        mLoadingDialog.setMessage(msg)
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    /**
     * 隐藏加载框
     */
    fun hideLoading() {
        // Does nothing when the dialog is hidden, though first access still creates it.
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.dismiss()
        }
    }

    /**
     * 设置点击外侧是否可以取消
     *
     * @param cancel true 允许，false 则不允许
     */
    fun setCanceledOnTouchOutside(cancel: Boolean) {
        // Installs the Back-key listener on every call, so Back cannot close the dialog whatever
        // the cancel flag is.
        mLoadingDialog.setOnKeyListener(LoadingKeyListener)
        mLoadingDialog.setCanceledOnTouchOutside(cancel)
    }

    /**
     * 拦截物理按键，禁止点击
     */
    object LoadingKeyListener : DialogInterface.OnKeyListener {
        /**
         * Consumes Back events with a repeat count of zero, and leaves other keys to default
         * handling.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
            return if(keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0){
                true
            } else {
                false
            }
        }
    }
}
