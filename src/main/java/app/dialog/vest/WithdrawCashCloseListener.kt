/*
 * On click, passes the value from oO0ooO0o.oOo0o0O0 to EventLogger.d and then dismisses the
 * withdraw dialog without setting a result code.
 */
package app.dialog.vest

import android.view.View
import app.core.internal.common.EventLogger
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import oooo0000.o0O0o0O.oO0ooO0o

/**
 * 提现弹窗关闭监听器，关闭对话框。
 *
 * @property withdrawCashDialog 提现弹窗话框。
 */
class WithdrawCashCloseListener(val withdrawCashDialog: WithdrawCashDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        EventLogger.d(oO0ooO0o.oOo0o0O0(byteArrayOf(), 198))
        withdrawCashDialog.dismiss()
    }
}
