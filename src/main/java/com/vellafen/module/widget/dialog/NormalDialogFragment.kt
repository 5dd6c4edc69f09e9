/*
 * Confirm dialog whose content is handed in by newInstance; onCreateView fills the texts from the
 * bean and wires both buttons.
 */
package com.vellafen.module.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import common.clean.module.databinding.CleanupDialogNormalBinding
import net.qiandroiddk.rufctssonar.R

/**
 * 通用确认对话框：标题、内容、确定与取消两个按钮，点击后回调并关闭
 */
class NormalDialogFragment : DialogFragment() {

    /**
     * Set only by newInstance and not saved in the arguments, so a fragment the system re-creates
     * has null here: default texts, and buttons that only dismiss.
     */
    private var bean: DialogBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CleanupDialogNormalBinding(null, inflater.inflate(R.layout.cleanup_dialog_normal, container, false))
        val bean = bean
        if (bean != null) {
            binding.titleText.text = bean.title
            binding.messageText.text = bean.message
            binding.confirmButton.text = bean.sure
            binding.cancelButton.text = bean.cancel
        }
        // Each button dismisses first, then calls its callback if there is a bean.
        binding.confirmButton.setOnClickListener {
            dismiss()
            bean?.onSure?.invoke()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
            bean?.onCancel?.invoke()
        }
        return binding.root
    }

    /** 对话框内容与按钮回调 */
    class DialogBean(
        val title: String,
        val message: CharSequence,
        val sure: String,
        val cancel: String,
        val onSure: () -> Unit,
        val onCancel: () -> Unit
    )

    companion object {
        /**
         * Stores the bean on the new fragment before it is shown.
         */
        fun newInstance(bean: DialogBean): NormalDialogFragment = NormalDialogFragment().apply { this.bean = bean }
    }
}
