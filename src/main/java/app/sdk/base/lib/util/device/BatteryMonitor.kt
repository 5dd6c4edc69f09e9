/*
 * Records the last battery broadcast: the receiver's onReceive overwrites level and charging,
 * which stay at -1 and false until a broadcast arrives.
 */
package app.sdk.base.lib.util.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/**
 * 电量广播的接收者：记下最近的电量百分比和充电状态
 */
object BatteryMonitor {

    /**
     * Volatile because the receiver writes these fields while other threads may read them.
     */
    @Volatile
    @JvmField
    var level = -1

    @Volatile
    @JvmField
    var charging = false

    @JvmField
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            // Defaults to 100 so that a broadcast without a scale reads the level as a percentage.
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            // A scale of zero or less falls back to 100. Example: level 45 of scale 50 gives 45 *
            // 100 / 50 = 90, and a missing level gives -1 at scale 100.
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / (if (scale > 0) scale else 100)
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // A full battery counts as charging.
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        }
    }
}
