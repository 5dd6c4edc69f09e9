/*
 * Prize dialog variant built with its reward in its arguments through withReward.
 */
package com.mc.cpyr.lib_common.dialog

/**
 * 刮卡没中奖：给出安慰金币，领取时记入钱包
 */
class NoAwardDialogFragment : PrizeDialog() {
    companion object {
        fun newInstance(reward: Float) = NoAwardDialogFragment().withReward(reward)
    }
}
