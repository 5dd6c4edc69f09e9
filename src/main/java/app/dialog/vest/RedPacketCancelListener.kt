/*
 * Closes the red packet dialog with result code -2, the same two steps as RedPacketCloseListener,
 * so cancel and close report the same result.
 */
package app.dialog.vest

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/**
 * 红包弹窗取消操作监听器，关闭 [RedPacketDialog] 弹窗。
 *
 * @property redPacketDialog 红包弹窗。
 */
class RedPacketCancelListener(val redPacketDialog: RedPacketDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        redPacketDialog.setResultCode(-2)
        redPacketDialog.dismissAllowingStateLoss()
    }
}
