/*
 * Observes AnimatorEvent values for the fragment. A shown event is logged and bumps
 * fragment.counter. A closed event is logged and then does one of two things. It either shows an
 * ad through AdLoader, whose statuses reach AdStatusHandler, or passes the pending lottery result
 * straight to handleTicketRequest.
 */
package lottery.ui.redpacket

import androidx.lifecycle.Observer
import ad.fullscreen.loader.AdLoader
import app.animation.lifecycle.AnimatorEvent
import app.ui.award.settings.AdLoaderApi as WalletController
import app.util.cipher.StringCipher
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class RedPacketStateObserver<T>(val observerOwner: RedPacketStateOwner) : Observer<T> {

    override fun onChanged(o: T) {
        // Any value that is not an AnimatorEvent throws here.
        val event = o as AnimatorEvent
        // An event that reports both shown and closed takes only the shown branch.
        when {
            event.isShown() -> {
                LotteryFragment.getLoggerOf(observerOwner.fragment).logInfo(StringCipher.decrypt(byteArrayOf(), 108))
                observerOwner.fragment.counter++
            }
            event.isClosed() -> {
                LotteryFragment.getLoggerOf(observerOwner.fragment).logInfo(StringCipher.decrypt(byteArrayOf(), 211))
                val fragment = observerOwner.fragment
                // On the fifth close an ad is shown first; otherwise the ticket is handled right away.
                if (fragment.counter == 5) {
                    // The counter rises on shown events. For example, after five shows it reads 5,
                    // so the next close resets it to 0 and shows the ad. Later closes take the
                    // direct path until it reaches 5 again.
                    fragment.counter = 0
                    val onSuccess = AdStatusHandler(this)
                    // AdStatusCallback only forwards, so each ad status reaches AdStatusHandler,
                    // which on ordinal 6 makes the same ticket request as the branch below.
                    val onFail = AdStatusCallback(onSuccess)
                    AdLoader.show(StringCipher.decrypt(byteArrayOf(), 107), fragment.childFragmentManager, onFail)
                } else {
                    val result = fragment.lotteryResult
                    // Without a lottery result, a close does nothing beyond the log.
                    if (result != null) {
                        val isDouble = WalletController.computeReward(WalletController.getCoinAmount(), false, 1)
                        LotteryFragment.handleTicketRequest(fragment, result.weight, isDouble, 0, 4)
                    }
                }
            }
        }
    }
}
