/*
 * Calls showResultPanel and then animateAndPlaySound on the given fragment. A null or non-numeric
 * argument throws before either call.
 */
package lottery.ui.redpacket

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryResetLambda(val owner: LotteryFragment) : (Any?) -> Unit {
    override fun invoke(resultId: Any?) {
        // The passed number itself is not used.
        (resultId as Number).toInt()
        LotteryFragment.showResultPanel(owner)
        LotteryFragment.animateAndPlaySound(owner)
    }
}
