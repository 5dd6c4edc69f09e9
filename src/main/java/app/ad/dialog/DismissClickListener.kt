/*
 * Closes the ad dialog when its close button is tapped, but only once the dialog's parameters mark
 * closing as armed.
 */
package app.ad.dialog

import android.view.View
import app.crash.AppLogger
import oooo0000.o0O0o0O.oO0ooO0o

class DismissClickListener(val dialog: AdDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        AppLogger.logInfo(TAG, MESSAGE)
        if (dialog.params.closeArmed) {
            // Result code -2 is recorded before dismissing, so it is set by the time the dialog
            // goes away.
            dialog.setResultCode(-2)
            dialog.dismissAllowingStateLoss()
        }
    }

    companion object {
        private val TAG: String = oO0ooO0o.oOo0o0O0(byteArrayOf(), 246)

        private val MESSAGE: String = oO0ooO0o.oOo0o0O0(byteArrayOf(), 44)
    }
}
