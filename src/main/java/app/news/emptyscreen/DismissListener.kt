/*
 * Reacts to a popup window closing: it logs a decoded message, then re-enables the held image
 * button after a 200 ms delay posted on that button's own message queue.
 */
package app.news.emptyscreen

import android.widget.ImageView
import android.widget.PopupWindow
import app.internal.support.StringConstants

// 【关闭监听】弹窗关闭时执行, 重新启用按钮
class DismissListener(val button: ImageView) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val entry = StringConstants.primaryEntry()
        // 解码日志文本
        val bs = ByteArray(1)
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 14).toByte()
        entry.log(String(bs, Charsets.UTF_8))
        // 在弹窗关闭后，延迟 200 毫秒再重新启用按钮
        button.postDelayed({
            button.isEnabled = true
        }, 200)

    }
}
