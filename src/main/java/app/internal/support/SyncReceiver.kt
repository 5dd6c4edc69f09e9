package app.internal.support

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The screen-event receiver of the unlock chain: on screen-on it runs the start checks ([StartupRunnable]),
 * one check at a time ([pendingCheck] is set until [StateCallback] or [InitTask] clears it).
 */
class SyncReceiver : LifecycleGate.Receiver() {

    @JvmField
    var pendingCheck = false

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_ON && !pendingCheck) {
            pendingCheck = true
            StartupRunnable(this).run()
        }
    }

    /** The event parameters of a step: its code. */
    fun buildParams(code: Int): Bundle = Bundle().apply {
        StringConstants.buildSingleEntryMap(code).forEach { (key, value) -> putString(key, value) }
    }

    fun messageFor(code: Int): Bundle = buildParams(code)

    companion object {
        @JvmField
        val instance = SyncReceiver()
    }
}
