/*
 * Mirrors battery level updates onto the fragment's binding, showing the level as a percent label
 * and mapping it onto a Lottie animation frame. Levels of zero or below leave both views
 * untouched.
 */
package app.news.emptyscreen

import android.view.View
import app.ads.foreground.BatteryMonitor.BatteryState
import app.ui.binding.layout.EmptyScreenBinding as ChargeProgressBinding
import androidx.lifecycle.Observer
import kotlin.math.max

/**
 * 【电量变化观察器】
 *
 * 核心功能：
 * 1. 接收电池状态更新，并更新UI中的百分比文本。
 * 2. 根据当前电量，计算并设置Lottie动画的帧。
 */
class ProgressObserver(private val fragment: EmptyScreenFragment) : Observer<BatteryState> {

    override fun onChanged(systemStatus: BatteryState) {
        val currentLevel = systemStatus.level

        // 仅在电量有效时更新UI
        if (currentLevel > 0) {
            // 更新百分比文本
            val binding = fragment.binding as ChargeProgressBinding
            binding.percentText.apply {
                text = "$currentLevel%"
                visibility = View.VISIBLE
            }

            // Integer scaling maps levels 0–100 onto frames 0–58. Level 50 gives 2900/100 = 29,
            // and level 1 gives 0, which max raises to 1.
            binding.lottieView.apply {
                // 确保帧不小于 1，避免低电量时动画为空
                frame = max(currentLevel * 58 / 100, 1)
                visibility = View.VISIBLE
            }
        }
    }
}
