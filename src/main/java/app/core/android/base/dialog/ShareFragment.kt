/*
 * A DialogFragment base whose subclasses must supply the binding through createView. The base
 * scopes that binding to the view lifecycle and sets the window background and size in onStart
 * from overridable members. Unlike AppDialogFragment, it sets no gravity and carries no result.
 */
package app.core.android.base.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * 内容由 createView 创建的对话框，onStart 时按 createBackground、dialogWidth、dialogHeight 设置窗口
 */
abstract class ShareFragment : DialogFragment() {

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun createBackground(): Drawable? = null

    open val dialogWidth: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    open val dialogHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = createView(inflater, container)
        // Layout LiveData is observed only while the dialog's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Runs on every start, so background and size are reapplied when the dialog returns to
            // the foreground.
            setBackgroundDrawable(createBackground())
            setLayout(dialogWidth, dialogHeight)
        }
    }
}
