/*
 * Handles taps on a row's small red-packet button. It logs an event for the row and marks that
 * prize unclaimed in both the fragment's prizeList and the view model's lotteryInfo awards. It
 * then asks the fragment for spin access and refreshes the view model.
 */
package lottery.ui.redpacket

import android.view.View
import app.adapter.listener.IOnItemChildClickListener
import app.core.internal.common.EventLogger
import app.ui.award.settings.AdLoaderApi as WalletController
import app.util.cipher.StringCipher
import app.util.text.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import lottery.ui.R

class RedPacketClickListener(val fragment: LotteryFragment) : IOnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.lottery_small_red_packet_btn) {
            // Only rows 0 to 2 log an event; other positions go straight to the prize update.
            when (position) {
                0 -> EventLogger.log(StringCipher.decrypt(byteArrayOf(), 17))
                1 -> EventLogger.log(StringCipher.decrypt(byteArrayOf(), 247))
                2 -> EventLogger.log(StringDecoder.decode(byteArrayOf(), 90))
            }
            val awardList = fragment.prizeList
            // position must index into prizeList, or this throws before any state changes.
            val prize = awardList[position]
            prize.claimed = false
            // The row is redrawn after claimed is set, so it binds the new value.
            adapter.notifyItemChanged(position)
            val awardId = prize.rank
            val isEligible = WalletController.computeReward(WalletController.getCoinAmount(), false, 1)
            fragment.requestSpinAccess(awardId, isEligible)
            val spinInfo = fragment.viewModel.lotteryInfo.value
            spinInfo?.let {
                val juicelist = it.awards
                // With no lotteryInfo value or no awards list, only the fragment's copy is
                // changed.
                if (juicelist != null) {
                    juicelist[position].claimed = false
                }
            }
            fragment.viewModel.refresh()
        }
    }
}
