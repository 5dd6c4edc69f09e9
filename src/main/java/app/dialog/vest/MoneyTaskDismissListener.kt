/*
 * On click, passes the value from oO0ooO0o.oOo0o0O0 to EventLogger.d and then dismisses the money
 * task dialog without setting a result code.
 */
package app.dialog.vest

import android.view.View
import app.core.internal.common.EventLogger
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import oooo0000.o0O0o0O.oO0ooO0o

/**
 * 赚钱任务弹窗关闭监听器。
 *
 * @property moneyTaskDialog 赚钱任务弹窗。
 */
class MoneyTaskDismissListener(val moneyTaskDialog: MoneyTaskDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        EventLogger.d(oO0ooO0o.oOo0o0O0(byteArrayOf(), 97))
        moneyTaskDialog.dismiss()
    }
}
