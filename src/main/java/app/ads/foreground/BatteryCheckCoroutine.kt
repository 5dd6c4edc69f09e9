package app.ads.foreground

import app.ads.foreground.BatteryMonitor as Battery

// Suspend block that posts the battery refresh event to its updates.
val batteryCheckCoroutine: suspend (Any?) -> Unit = {
    Battery.updates.postValue(Battery.refreshEvent)
}
