/*
 * Binds the card screen's close button: each click logs a decoded message, resets the presenter
 * passed to bindView, then builds and shows an alert dialog from the fragment's context. The
 * positive button runs a ConfirmListener holding the fragment and the negative one a shared
 * DialogDismissListener; the fragment must still be attached at click time, since requireContext
 * throws otherwise.
 */
package app.news.emptyscreen

import android.view.View
import app.common.text.codec.internal.StringDecoder
import app.ads.network.AppIds
import app.battery.charge.main.R.style as AppStyles
import app.internal.support.StringConstants
import app.battery.charge.main.ui.fragment.popup.MenuPopup as ChargePresenter
import app.battery.charge.fragment.FinishOnClickListener as ConfirmListener
import app.battery.charge.fragment.NoOpClickListener as DialogDismissListener
import androidx.appcompat.app.AlertDialog
import shared.strings.StringDecryptor

/**
 * 【内容区响应式布局】
 * 用于绑定内容视图的点击事件，主要是关闭按钮。
 */
class CardScreenBinder(private val fragment: EmptyScreenFragment) : ChargePresenter.ItemBinder {

    /**
     * Only registers the listener; all the work happens later on click, using the phraseScreen
     * captured here.
     */
    override fun bindView(view: View, phraseScreen: ChargePresenter) {

        // 内容视图关闭按钮点击监听器
        view.findViewById<View>(AppIds.pw_item_close_cardscreen).setOnClickListener {
            // 记录关闭按钮被点击的日志
            val entry = StringConstants.primaryEntry()
            val bs = ByteArray(1)
            // For a one-byte array this backward pass, which XORs each byte with its predecessor,
            // runs no iterations, so only index 0 is changed below.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 242).toByte()
            entry.log(String(bs, Charsets.UTF_8))
            // 重置状态
            phraseScreen.reset()
            // 创建并显示对话框
            fragment.requireContext().let { context ->
                val builder = AlertDialog.Builder(context, AppStyles.Theme_AppCompat_Light_Dialog_Alert)
                // 设置对话框的两段文本
                builder.setTitle(StringDecryptor.decrypt(byteArrayOf(), 165))
                builder.setMessage(StringDecryptor.decrypt(byteArrayOf(), 47))
                // 设置第一个按钮的文本与点击监听器
                val confirmText = StringDecoder.decode(byteArrayOf(), 20)
                // Created anew on each click, holding a reference to the fragment.
                val confirmListener = ConfirmListener(fragment)
                builder.setPositiveButton(confirmText, confirmListener)
                // 设置第二个按钮的文本与点击监听器
                val dismissText = StringDecoder.decode(byteArrayOf(), 42)
                builder.setNegativeButton(dismissText, DialogDismissListener)

                // 显示对话框
                builder.create().show()
            }

        }
    }
}
