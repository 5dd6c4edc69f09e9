/*
 * Calls showResultPanel and then animateAndPlaySound on the RefreshOwner's fragment. A null or
 * non-numeric argument throws before either call.
 */
package lottery.ui.redpacket

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryRefreshAction(val owner: RefreshOwner) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The passed number itself is not used.
        (p1 as Number).toInt()
        LotteryFragment.showResultPanel(owner.fragment)
        LotteryFragment.animateAndPlaySound(owner.fragment)
    }
}
