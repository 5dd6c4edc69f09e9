/*
 * Handles a dialog's positive button: it clears LifecycleGate.lastSync, calls
 * DrawableLookup.lookup with the fragment, then closes the hosting activity with no transition
 * animation.
 */
package app.battery.charge.fragment

import android.content.DialogInterface

import app.internal.support.LifecycleGate
import app.sdk.base.lib.ui.HostActivity
import app.core.ui.res.drawable.lookup.DrawableLookup

class FinishOnClickListener(val fragment: androidx.fragment.app.Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        LifecycleGate.lastSync = false
        DrawableLookup.lookup(fragment, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 62))
        val act = fragment.activity
        // The activity is closed only when it is a HostActivity; a detached fragment gives null
        // here, so nothing closes.
        if (act is HostActivity) {
            act.finish()
            act.overridePendingTransition(0, 0)
        }
    }
}
