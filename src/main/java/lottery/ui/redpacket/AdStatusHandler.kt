/*
 * Reacts to an ad status by its enum ordinal, and ignores any ordinal other than 3, 6 or 7.
 * Ordinal 3 reports through SourceRouter. Ordinal 6 turns the fragment's pending lottery result
 * into a ticket request. Ordinal 7 shows the award error toast. The observer passed in is used
 * only to reach its owner's fragment.
 */
package lottery.ui.redpacket

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.animation.transition.SourceRouter
import app.animation.transition.ToastHelper
import app.animation.transition.showToast
import app.ui.award.settings.AdLoaderApi as WalletController
import lottery.ui.R

class AdStatusHandler(val observer: RedPacketStateObserver<*>) : (AdStatus) -> Unit {

    override fun invoke(adStatus: AdStatus) {
        when (adStatus.ordinal) {
            3 -> SourceRouter.reportStatus()
            6 -> {
                val fragment = observer.observerOwner.fragment
                val ticket = fragment.lotteryResult
                // With no lottery result this status does nothing. Otherwise the reward flag comes
                // from computeReward on the current coin amount, the same call
                // RedPacketStateObserver makes when it shows no ad.
                if (ticket != null) {
                    LotteryFragment.handleTicketRequest(
                        fragment,
                        ticket.weight,
                        WalletController.computeReward(WalletController.getCoinAmount(), false, 1),
                        0,
                        4
                    )
                }
            }
            7 -> {
                val message = observer.observerOwner.fragment.getString(R.string.get_award_err)
                ToastHelper.showToast(message)
            }
        }
    }
}
