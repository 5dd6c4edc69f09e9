/*
 * Observer that pushes wallet balance animator events into the header toolbar whenever an event
 * says it should update.
 */
package mirorio.fragment.internal

import androidx.lifecycle.Observer
import app.animation.lifecycle.AnimatorEvent
import app.game.core.mirorio.databinding.FragmentMirorioBinding

class WalletBalanceObserver<T>(val host: WalletBalanceHost) : Observer<T> {
    override fun onChanged(o: T) {
        (o as AnimatorEvent).run {
            if (shouldUpdate()) {
                (host.fragment.bindingHolder as FragmentMirorioBinding).headerToolbar.setWalletBalance(
                    balance?.toFloatOrNull() ?: 0f
                )
            }
        }
    }
}
