/*
 * Copies the battery monitor's current level into level. Because setValue is used, refresh must
 * run on the main thread.
 */
package app.battery.charge.viewmodel.lockscreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.foreground.BatteryMonitor

/** 充电页的数据：当前电量 */
class ChargeViewModel : ViewModel() {
    val level = MutableLiveData<Int>()

    suspend fun refresh() {
        level.value = BatteryMonitor.state.level
    }
}
