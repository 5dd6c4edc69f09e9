/*
 * Pushes the gold amount from AnimatorEvent values into the lottery layout's wallet view. Events
 * that are not gold changes are ignored.
 */
package lottery.ui.redpacket

import androidx.lifecycle.Observer
import app.animation.lifecycle.AnimatorEvent
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import lottery.ui.databinding.LotteryBinding

class UserGoldObserver<T>(val observerOwner: UserGoldOwner) : Observer<T> {
    override fun onChanged(o: T) {
        val animatorEvent = o as AnimatorEvent
        if (animatorEvent.isGoldChanged()) {
            val wallet: CommonUserWalletView = (observerOwner.fragment.binding as LotteryBinding).walletView
            val gold: String? = animatorEvent.gold
            // Null or unparsable text becomes 0: "12.5" shows 12.5, while "abc" shows 0.
            val floatValue: Float = gold?.toFloatOrNull() ?: 0f
            wallet.setUserGold(floatValue)
        }
    }
}
