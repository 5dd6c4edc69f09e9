package app.cooldown

import android.view.View
import androidx.lifecycle.Observer as o0O0oO

class TorchStateObserver<T>(val controller: CoolDownFragment) : o0O0oO<T> {
    override fun onChanged(isOn: T) {
        isOn as Boolean
        if (isOn) {
            controller.binding.tip.tipText.visibility = View.VISIBLE
        } else {
            if (controller.binding.tip.tipText.visibility == View.VISIBLE) {
                controller.binding.tip.root.visibility = View.INVISIBLE
            }
        }
    }
}
