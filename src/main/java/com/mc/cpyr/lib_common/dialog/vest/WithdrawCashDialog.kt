/*
 * Withdraw-cash dialog that inflates its binding without attaching it and gives the withdraw and
 * close buttons listener objects, each constructed with this dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.award.dialog.BaseDialogFragment
import app.dialog.vest.WithdrawCashCloseListener
import app.dialog.vest.WithdrawCashConfirmListener
import app.shared.common.core.databinding.LibcommonDialogWithdrawCashBinding

/**
 * 提现弹窗：提现和关闭两个按钮
 */
class WithdrawCashDialog : BaseDialogFragment<LibcommonDialogWithdrawCashBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonDialogWithdrawCashBinding =
        LibcommonDialogWithdrawCashBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.withdrawButton.setOnClickListener(WithdrawCashConfirmListener(this))
        binding.closeButton.setOnClickListener(WithdrawCashCloseListener(this))
    }
}
