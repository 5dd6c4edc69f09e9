/*
 * On click, hands the download dialog result -2, then dismisses it allowing state loss.
 */
package app.award.dialog

import android.view.View

class DismissClickListener3(private val dialog: DownloadHost) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismissWithResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
