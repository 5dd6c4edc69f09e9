/*
 * On click, hands the success dialog result -2, then dismisses it allowing state loss.
 */
package app.award.dialog

import android.view.View

class CloseClickListener2(private val dialog: RedPacketSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissWithResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
