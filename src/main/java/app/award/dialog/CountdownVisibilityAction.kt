/*
 * Countdown callback for RedPacketLotteryFragment that does nothing until the last tick, then
 * reveals the gift container.
 */
package app.award.dialog

import android.view.View

import app.shared.common.core.databinding.LibcommonFragmentLotteryRedPacketBinding as GiftDialogBinding

internal class CountdownVisibilityAction(
    private val owner: RedPacketLotteryFragment,
    private val total: Long
) : (Long?) -> Unit {
    override fun invoke(second: Long?) {
        // A null second never equals total - 1, so it is ignored.
        if (second == total - 1) {
            val binding = owner.binding as GiftDialogBinding
            binding.giftContainer.visibility = View.VISIBLE
        }
    }
}
