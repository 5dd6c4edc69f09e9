/*
 * Stretches its window to match the parent in both directions. A null context throws at
 * construction because of the !! operator.
 */
package app.base.ui.widget.dialog.full

import android.app.Dialog
import android.content.Context
import android.view.WindowManager

/**
 * 铺满屏幕的对话框
 */
class FullScreenDialog(context: Context?, theme: Int) : Dialog(context!!, theme) {

    /**
     * Set in onStart, which runs on each show, so the full-screen layout is applied once the
     * window exists.
     */
    override fun onStart() {
        super.onStart()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
