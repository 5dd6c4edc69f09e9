package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.widget.speed.SpeedWidgetScheduler

/** Click target of the network-speed widget: check refreshes the speed now, stop ends the refreshing. */
class OslibUtils : BroadcastReceiver() {

    companion object {
        val stopAction: String get() = "app.receiver.action.SPEED_STOP"
        val checkAction: String get() = "app.receiver.action.SPEED_CHECK"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            checkAction -> {
                SpeedWidgetScheduler.enabled = true
                SpeedWidgetScheduler.enqueue(context, 0L)
            }
            stopAction -> SpeedWidgetScheduler.enabled = false
        }
    }
}
