/*
 * Shows the cooldown tip's text when a Boolean LiveData turns true, and hides the tip when it
 * turns false.
 */
package app.cooldown

import android.view.View
import androidx.lifecycle.Observer

class TorchStateObserver<T>(val controller: CoolDownFragment) : Observer<T> {
    override fun onChanged(isOn: T) {
        // This cast throws ClassCastException for any value that is not a Boolean.
        isOn as Boolean
        if (isOn) {
            controller.binding.tip.tipText.visibility = View.VISIBLE
        } else {
            // Only the root is hidden, and only if the text was visible.
            if (controller.binding.tip.tipText.visibility == View.VISIBLE) {
                controller.binding.tip.root.visibility = View.INVISIBLE
            }
        }
    }
}
