/*
 * Click handler that reports a negative-button result, then dismisses allowing state loss, so it
 * still works after state is saved.
 */
package app.award.dialog

import android.content.DialogInterface
import android.view.View

internal class DismissClickListener(private val fragment: RedPacketLotteryFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissWithResult(DialogInterface.BUTTON_NEGATIVE)
        fragment.dismissAllowingStateLoss()
    }
}
