/*
 * Handles the dialog's confirm button. It launches an activity whose data names this app's
 * package, records the choice through Preferences and then closes the dialog.
 */
package app.scenes.permission.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.guard.text.codec.impl.StringDecoder
import app.context.getAppContext
import app.scenes.base.context.getAppResources
import app.cache.store.Preferences
import cipher.text.ByteStringDecoder

/**
 * 点击事件监听器类，启动带有本应用包名的 Intent 后关闭对话框
 * @param dialog PermissionDialogFragment实例，用于关闭对话框
 */
class AppIntentClickListener(private val dialog: PermissionDialogFragment) : View.OnClickListener {
    /**
     * 重写onClick方法，处理点击事件，启动 Intent 并记录事件
     */
    override fun onClick(view: View?) {
        val intent = Intent(ByteStringDecoder.decode(byteArrayOf(), 23))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The data URI pairs a decoded scheme with this app's package name and has no fragment.
        val uri = Uri.fromParts(ByteStringDecoder.decode(byteArrayOf(), 187), getAppContext().getPackageName(), null)
        intent.setData(uri)
        getAppResources().startActivity(intent)
        val p = Preferences.instance
        // The event is filed under the dialog's packageName, which must be non-null here or the !!
        // throws before the dialog is dismissed.
        p.logEvent(
            dialog.packageName!!,
            StringDecoder.decode(
                byteArrayOf(),
                212
            )
        )
        dialog.dismiss()
    }
}
