/*
 * Attaches a RedPacketTextObserver to the given LiveData, bound to the dialog's view lifecycle so
 * updates stop once that view is destroyed.
 */
package app.dialog.vest

import app.animation.lifecycle.AnimatorEvent
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

/**
 * 红包数据处理器，观察数据并更新弹窗文本。
 *
 * @property redPacketDialog 红包弹窗。
 */
class RedPacketDataHandler(val redPacketDialog: RedPacketDialog) : (MutableLiveData<AnimatorEvent?>) -> Unit {

    override fun invoke(data: MutableLiveData<AnimatorEvent?>) {
        val observer: Observer<AnimatorEvent?> = RedPacketTextObserver<AnimatorEvent>(this)
        // viewLifecycleOwner needs the dialog's view to exist; each call adds another observer
        // writing to the same text.
        data.observe(redPacketDialog.viewLifecycleOwner, observer)
    }
}
