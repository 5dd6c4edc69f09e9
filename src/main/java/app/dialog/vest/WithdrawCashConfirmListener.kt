/*
 * On confirm, compares a decoded string with the withdraw button's current text, passes the value
 * from oO0ooO0o.oOo0o0O0 to EventLogger.d, then dismisses the dialog.
 */
package app.dialog.vest

import android.view.View
import app.core.internal.common.EventLogger
import app.shared.common.core.databinding.LibcommonDialogWithdrawCashBinding as DialogWithdrawCashBinding
import app.support.strings.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import oooo0000.o0O0o0O.oO0ooO0o

/**
 * 提现弹窗操作监听器。
 *
 * @property withdrawCashDialog 提现弹窗话框。
 */
class WithdrawCashConfirmListener(val withdrawCashDialog: WithdrawCashDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        // String == CharSequence uses equals, so this is true only when the button text is a
        // String with the same characters; spanned text never matches.
        val isLackBalance: Boolean =
            StringDecoder.decode(byteArrayOf(), 18) == (withdrawCashDialog.binding as DialogWithdrawCashBinding).withdrawButton.text
        EventLogger.d(oO0ooO0o.oOo0o0O0(byteArrayOf(), 231))
        withdrawCashDialog.dismiss()
    }
}
