/*
 * Prize dialog family. Each variant subclasses PrizeDialog and is created through withReward,
 * which stores the reward in the arguments. The shared view shows the reward with a plus sign.
 * Confirm credits the reward to the wallet and closes with 0, and close returns -2 without
 * crediting.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.ui.base.dialog.AppDialogFragment
import app.ui.award.settings.AdLoaderApi as WalletController
import com.mc.cpyr.lib_common.databinding.LibcommonDialogPrizeBinding

/**
 * 转盘中奖对话框：显示奖到的金币，领取时记入钱包
 */
open class PrizeDialog : AppDialogFragment() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // getFloat gives 0 when the key is absent, so such a dialog would show +0.0; a reward of
        // 12.5 shows as +12.5.
        val reward = requireArguments().getFloat(KEY_REWARD)
        val binding = LibcommonDialogPrizeBinding.inflate(inflater, container)
        binding.amountText.text = "+$reward"
        binding.confirmButton.setOnClickListener {
            // Gold is added before the dialog closes, so a result of 0 means the wallet already
            // holds the reward.
            WalletController.instance.addGold(reward)
            closeWithResult(0)
        }
        binding.closeButton.setOnClickListener { closeWithResult(-2) }
        return binding
    }

    companion object {
        const val KEY_REWARD = "reward"

        fun newInstance(reward: Float) = PrizeDialog().withReward(reward)
    }
}

/**
 * Replaces any existing arguments with a fresh bundle that holds only the reward.
 */
fun <T : AppDialogFragment> T.withReward(reward: Float): T = apply {
    arguments = Bundle().apply { putFloat(PrizeDialog.KEY_REWARD, reward) }
}

/** 大奖 */
class BigPrizeDialog : PrizeDialog() {
    companion object {
        fun newInstance(reward: Float) = BigPrizeDialog().withReward(reward)
    }
}

/** 中奖（加倍机会用掉后） */
class MiddlePrizeDialog : PrizeDialog() {
    companion object {
        fun newInstance(reward: Float) = MiddlePrizeDialog().withReward(reward)
    }
}
