/*
 * Turns each battery level reading into a frame of the charge animation.
 */
package app.battery.charge.fragment

import androidx.lifecycle.Observer
import app.ads.foreground.BatteryMonitor
import kotlin.math.max

/** 电量变化时，把充电动画停在与电量对应的帧 */
class ChargeStateObserver(private val fragment: ChargeFragment) : Observer<BatteryMonitor.BatteryState> {
    override fun onChanged(state: BatteryMonitor.BatteryState) {
        // Level 50 gives frame 29; level 1 gives 0, which is raised to 1; a level of 0 or below
        // leaves the frame as it is.
        if (state.level > 0) fragment.binding.lottieView.frame = max(state.level * 58 / 100, 1)
    }
}
