package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.crash.ProcessHelper
import app.memory.widget.MemoryWidgetScheduler

/** Click target of the memory widget: the reset action frees memory and has the widget show the new value. */
class TaskRestartReceiver : BroadcastReceiver() {

    companion object {
        val resetAction: String get() = "app.receiver.action.MEMORY_RESET"
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == resetAction) {
            ProcessHelper.killBackgroundApps()
            MemoryWidgetScheduler.scheduleUpdater(context, 0L)
        }
    }
}
