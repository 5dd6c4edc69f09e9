/*
 * A DialogFragment base that inflates its content through inflateBinding, styles its window in
 * onStart from overridable getters, and reports a result code when it is dismissed. Each
 * get-prefixed getter forwards to a short-named one (getDialogHeight goes through getMaxProgress
 * to dialogHeight), so a subclass may override at either level. Several synonymous methods store
 * the code in one field. showForResult returns a subject that onDismiss feeds with that code once
 * before completing it.
 */
package app.common.ui.base.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 带 DataBinding 的对话框：内容由 inflateBinding 创建，onStart 时按背景、宽高、位置设置窗口
 */
abstract class AppDialogFragment : DialogFragment() {

    /**
     * Starts at 0, so a dialog closed without any set call reports 0.
     */
    private var resultCode = 0

    /**
     * A PublishSubject replays nothing, so a subscriber that arrives after onDismiss sees only
     * completion, not the code.
     */
    private val resultSubject = PublishSubject.create<Int>()

    /**
     * 默认内容布局（未重写 inflateBinding 时使用）
     */
    open fun getContentLayout(): Int = 0

    /**
     * attachToParent is false because the fragment adds the returned root to the container itself.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, getContentLayout(), container, false)

    open fun windowBackground(): Drawable? = null

    open fun getBackgroundDrawable(): Drawable? = windowBackground()

    open fun dialogWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun dialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getDialogWidth(): Int = dialogWidth()

    /**
     * 对话框可用的最大高度
     */
    open fun getMaxProgress(): Int = dialogHeight()

    open fun getDialogHeight(): Int = getMaxProgress()

    open fun getGravity(): Int = Gravity.CENTER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = inflateBinding(inflater, container)
        // Scopes layout LiveData observation to the dialog's view rather than to the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied on each start, after the dialog's window exists; WRAP_CONTENT sizes the window
        // to its content.
        dialog?.window?.run {
            setBackgroundDrawable(getBackgroundDrawable())
            setLayout(getDialogWidth(), getDialogHeight())
            setGravity(getGravity())
        }
    }

    /**
     * 记录对话框的结果码
     */
    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun dismissWithResult(code: Int) {
        setResultCode(code)
    }

    fun setResult(code: Int) {
        setResultCode(code)
    }

    /**
     * 记录结果码并关闭
     */
    fun closeWithResult(code: Int) {
        setResultCode(code)
        // Allowed even after state is saved; onDismiss then emits the code just stored.
        dismissAllowingStateLoss()
    }

    fun dismissWithCode(code: Int) {
        closeWithResult(code)
    }

    /**
     * 显示对话框，关闭时给出结果码
     */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return resultSubject
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Emits the latest stored code, then completes; a completed subject ignores further
        // onNext, so later dismissals emit nothing.
        resultSubject.onNext(resultCode)
        resultSubject.onComplete()
    }
}
