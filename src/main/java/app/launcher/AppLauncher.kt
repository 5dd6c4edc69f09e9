/*
 * Turns lifecycle and view events into logging or UI actions. onCreate, onPause, onBind, onHide
 * and onVisibilityChanged(true) each rebuild a message from bytes and pass it to
 * AnalyticsSink.logError. onShow hands off to UiHelper.showDialog, and onOpen to
 * UiHelper.reportEvent. The class keeps no state, so its callbacks need no particular order.
 */
package app.launcher

import android.content.Context
import app.ad.config.AdRequest
import app.core.internal.common.AnalyticsSink
import app.text.TextDecoder
import app.ui.host.DialogHost
import app.view.state.ViewCallbacks
import app.view.state.ViewState

/**
 * 视图生命周期回调
 *
 * 记录各阶段事件，并按回调展示对话框或上报事件。
 */
class AppLauncher : ViewCallbacks {

    override fun onCreate() {
        // 逐字节异或还原日志文本
        val bytes = byteArrayOf()
        // The loop runs from the top index down to 1, so each byte is XORed with its predecessor's
        // still-unchanged value. For example, [5, 3] becomes 6 at index 1 (3 xor 5) before index 0
        // is touched.
        var index = 22
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        // Byte 0 has no predecessor, so it is XORed with a fixed key instead, and only after the
        // loop has finished.
        bytes[0] = (bytes[0].toInt() xor 118).toByte()
        AnalyticsSink.logError(String(bytes, Charsets.UTF_8))
    }

    override fun onDestroy() {
    }

    override fun onPause() {
        // 逐字节异或还原日志文本
        val bytes = byteArrayOf()
        var index = 21
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 30).toByte()
        AnalyticsSink.logError(String(bytes, Charsets.UTF_8))
    }

    override fun onResume() {
    }

    override fun onBind(activty: Context, request: AdRequest) {
        // 逐字节异或还原日志文本
        val bytes = byteArrayOf()
        var index = 19
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 232).toByte()
        AnalyticsSink.logError(String(bytes, Charsets.UTF_8))

        // Only a host that implements DialogHost has its loading indicator turned off; any other
        // Context is left as it is.
        activty.let { if (it is DialogHost) it.setLoading(false) }
    }

    override fun onShow(activty: Context, state: ViewState) {
        UiHelper.showDialog(activty)
    }

    override fun onOpen(activty: Context, state: ViewState) {
        UiHelper.reportEvent(state, TextDecoder.decode(byteArrayOf(), 240))
    }

    override fun onHide(activty: Context, request: AdRequest) {
        // 逐字节异或还原日志文本
        val bytes = byteArrayOf()
        var index = 18
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 144).toByte()
        AnalyticsSink.logError(String(bytes, Charsets.UTF_8))
    }


    override fun onUnbind(activty: Context, request: AdRequest) {
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // 逐字节异或还原日志文本
            val bytes = byteArrayOf()
            var index = 23
            while (index >= 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                index--
            }
            bytes[0] = (73 xor bytes[0].toInt()).toByte()
            AnalyticsSink.logError(String(bytes, Charsets.UTF_8))
        }
    }
}
