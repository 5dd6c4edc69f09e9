/*
 * Prize dialog variant whose reward reaches it through withReward in its newInstance.
 */
package com.mc.cpyr.lib_common.dialog

/**
 * 今天的次数用完了：给出最后的金币，关闭后退出页面
 */
class TooManyTimesDialogFragment : PrizeDialog() {
    companion object {
        fun newInstance(reward: Float) = TooManyTimesDialogFragment().withReward(reward)
    }
}
