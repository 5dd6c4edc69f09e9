package app.ads.foreground

// Suspend block that posts the battery refresh event to its updates.
val batteryCheckCoroutine: suspend (Any?) -> Unit = {
    Battery.updates.post(Battery.refreshEvent)
}
