/*
 * execute adds the shared SyncReceiver to LifecycleGate.receivers at most once, then registers for
 * screen-on and screen-off broadcasts. onReceive relays each broadcast to every receiver in that
 * list.
 */
package app.internal.support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.kits.tab.router.ActionListener

/** Once started, hands each screen on/off broadcast to the receivers in [LifecycleGate.receivers]. */
class ScreenStateWatcher(private val context: Context) : BroadcastReceiver(), ActionListener {

    override fun execute() {
        LifecycleGate.receivers.addIfAbsent(SyncReceiver.instance)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        // Screen on/off broadcasts reach only receivers registered at runtime, so no events arrive
        // before execute has run.
        context.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        LifecycleGate.receivers.forEach { it.onReceive(context, intent) }
    }
}
