/*
 * Dialog offering another chance. It reads a count from its arguments, shows it as x followed by
 * the number, and closes with result -1 on confirm or -2 on close.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.ui.base.dialog.AppDialogFragment
import com.mc.cpyr.lib_common.databinding.LibcommonDialogPrizeBinding

/**
 * 再来一次的机会：接受时结果为 -1，放弃时为 -2
 */
class ChanceDialog : AppDialogFragment() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = LibcommonDialogPrizeBinding.inflate(inflater, container)
        // requireArguments throws if the dialog was not built through newInstance; a missing count
        // reads as 0 and shows as x0.
        binding.amountText.text = "x${requireArguments().getInt(KEY_COUNT)}"
        binding.confirmButton.setOnClickListener { closeWithResult(-1) }
        binding.closeButton.setOnClickListener { closeWithResult(-2) }
        return binding
    }

    companion object {
        private const val KEY_COUNT = "count"

        /**
         * Creates the dialog with the count in a fresh arguments bundle, so the count survives
         * when the fragment is recreated.
         */
        fun newInstance(count: Int) = ChanceDialog().apply {
            arguments = Bundle().apply { putInt(KEY_COUNT, count) }
        }
    }
}
