/*
 * Sets result code -2 on the award dialog, then dismisses it allowing state loss.
 */
package app.award.dialog

class DismissDialogRunnable(val dialog: AwardDialogFragment) : Runnable {
    override fun run() {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
