/*
 * Writes each successful AnimatorEvent's data into the gold text of the updater's MySelfGoldView,
 * and unsuccessful events leave that text unchanged.
 */
package app.ui.cash.countdown

import app.animation.lifecycle.AnimatorEvent
import androidx.lifecycle.Observer

class GoldObserver<T>(val updater: GoldUpdateLambda) : Observer<T> {
    override fun onChanged(t: T) {
        val event = t as AnimatorEvent
        if (event.isSuccessful()) {
            updater.goldView.getMyselfGold().text = "${event.data}"
        }
    }
}
