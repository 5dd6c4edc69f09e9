package app.dialog.vest

import app.animation.lifecycle.AnimatorEvent
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import androidx.lifecycle.Observer as o0O0oO
import androidx.lifecycle.MutableLiveData as oOo0oo0o_2

/**
 * 红包数据处理器，观察数据并更新弹窗文本。
 *
 * @property redPacketDialog 红包弹窗。
 */
class RedPacketDataHandler(val redPacketDialog: RedPacketDialog) : (oOo0oo0o_2<AnimatorEvent?>) -> Unit {

    override fun invoke(data: oOo0oo0o_2<AnimatorEvent?>) {
        val observer: o0O0oO<AnimatorEvent?> = RedPacketTextObserver<AnimatorEvent>(this)
        data.observe(redPacketDialog.viewLifecycleOwner, observer)
    }
}
