/*
 * Handles clicks on a toggle image button by asking the presenter whether it is active. If it is
 * not, the handler logs, has the presenter update the button with arguments 2 and 0, and disables
 * the button. If it is active, the handler logs and resets the presenter.
 */
package app.news.emptyscreen

import android.view.View
import android.widget.ImageView
import app.internal.support.StringConstants
import app.battery.charge.main.ui.fragment.popup.MenuPopup as ChargePresenter

/**
 * 【切换按钮点击事件监听器】
 * 根据当前状态更新按钮的UI状态，或者执行重置操作。
 */
class ToggleClickListener(
    val presenter: ChargePresenter, // UI控制辅助类实例
    val button: ImageView           // 被点击的按钮视图
) : View.OnClickListener {
    /**
     * After the inactive branch the button stays disabled until other code re-enables it. A
     * disabled view receives no clicks, so repeated taps cannot enter that branch again in the
     * meantime.
     */
    override fun onClick(v: View) {
        // 判断当前是否处于活动状态
        if (!presenter.isActive()) {
            val entry = StringConstants.primaryEntry()
            // 解码日志文本
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 107).toByte()
            entry.log(String(bs, Charsets.UTF_8))

            // 更新按钮视图状态
            presenter.updateButton(button, 2, 0)

            // 暂时禁用按钮, 避免重复点击
            button.isEnabled = false
        } else {
            val entry = StringConstants.primaryEntry()
            // 解码日志文本
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 146).toByte()
            entry.log(String(bs, Charsets.UTF_8))
            // 处于活动状态时执行重置
            presenter.reset()
        }
    }
}
