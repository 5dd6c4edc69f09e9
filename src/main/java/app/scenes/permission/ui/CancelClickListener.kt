/*
 * Handles the dialog's cancel button by logging an event for the dialog's package through
 * Preferences and then dismissing the dialog.
 */
package app.scenes.permission.ui

import android.view.View
import app.cache.store.Preferences
import cipher.text.ByteStringDecoder

/**
 * 取消点击事件监听器类，用于在用户点击取消按钮时关闭对话框
 * @param dialog PermissionDialogFragment实例，用于关闭对话框
 */
class CancelClickListener /**
                          * 构造方法，接收一个PermissionDialogFragment实例作为参数，用于关闭对话框
                          *
                          * @param dialog 需要关闭的对话框
                          */(private val dialog: PermissionDialogFragment) : View.OnClickListener {
    /**
     * 重写点击事件方法，在点击事件发生时调用，记录用户点击事件并关闭对话框
     *
     * @param view 被点击的视图
     */
    override fun onClick(view: View?) {
        val p = Preferences.instance
        // packageName must be non-null; otherwise the !! throws and the dialog stays open, because
        // dismiss runs only after logging.
        p.logEvent(
            dialog.packageName!!,
            ByteStringDecoder.decode(
                byteArrayOf(),
                26
            )
        )
        dialog.dismiss()
    }
}
