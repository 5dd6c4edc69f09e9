/*
 * Click listener that dismisses the fragment with code -2, allowing state loss.
 */
package app.award.dialog

import android.view.View

fun RedPacketSuccessFragment.DismissClickListener2() = View.OnClickListener {
    dismissWithCode(-2)
    dismissAllowingStateLoss()
}
