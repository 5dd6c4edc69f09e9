/*
 * Turns view events into UI and analytics actions. showDialog shows an AdDialogFragment only in a
 * live, resumed FragmentActivity and logs the dialog's result. reportEvent packs a ViewState's
 * badge and label, plus an event name, into a map for AnalyticsSink.logEvent. Neither method keeps
 * state, so they can be called in any order.
 */
package app.launcher

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.dialog.AdDialogFragment
import app.media.track.ResultCallback as Callback

import app.core.internal.common.AnalyticsSink
import app.crash.AppLogger
import app.text.TextDecoder
import app.view.state.ViewState
import ad.display.model.AdResult
import app.ad.config.AdRequest

import strings.codec.StringCodec

/**
 * 界面辅助工具：展示对话框并上报事件。
 */

object UiHelper {

    init {
        StringCodec.decode(byteArrayOf(), 78)
    }

    /**
     * 在处于前台的 Activity 中展示对话框
     */
    fun showDialog(activty:Context) {
        // A Context that is not a FragmentActivity cannot host the fragment, so it is logged and
        // the call ends.
        val activity = activty.let{ it as? FragmentActivity }
            ?: run {
                AppLogger.logInfo(
                    StringCodec.decode(byteArrayOf(), 49),
                    TextDecoder.decode(byteArrayOf(), 224) + activty + StringCodec.decode(byteArrayOf(), 246)
                )
                return
            }

        if (!activity.isDestroyed &&
            !activity.isFinishing)
        {
            // Any state short of RESUMED, such as STARTED, returns silently and is not retried
            // later.
            if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                return
            }

            // 逐字节异或还原对话框标识
            val bytes = byteArrayOf()
            // Same decoding as in AppLauncher: from the top index down to 1, each byte is XORed
            // with its predecessor, then byte 0 with a fixed key. The resulting text becomes the
            // dialog id.
            var index = 8
            while (index >= 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                index--
            }
            bytes[0] = (97 xor bytes[0].toInt()).toByte()
            val dialogId = String(bytes, Charsets.UTF_8)

            // The dialog id is also the suffix of the fragment tag, and the callback only logs the
            // AdResult it receives.
            AdDialogFragment.newInstance(
                AdDialogFragment.DialogParams(dialogId, true, false, false),
                Callback<AdResult<AdRequest>> { result ->
                    val tag = TextDecoder.decode(byteArrayOf(), 140)
                    // 逐字节异或还原日志文本
                    val messageBytes = byteArrayOf()
                    var position = 12
                    while (position >= 1) {
                        messageBytes[position] = (messageBytes[position].toInt() xor messageBytes[position - 1].toInt()).toByte()
                        position--
                    }
                    messageBytes[0] = (209 xor messageBytes[0].toInt()).toByte()
                    AppLogger.logInfo(
                        tag,
                        String(messageBytes, Charsets.UTF_8) + TextDecoder.decode(byteArrayOf(), 185) + result
                    )
                }
            ).showIn(activity.supportFragmentManager, StringCodec.decode(byteArrayOf(), 100) + dialogId).commit()
        }
    }

    /**
     * 上报事件
     */
    fun reportEvent(ad: ViewState, event: String) {
        val params = LinkedHashMap<String, String>()
        // badge may be null and is sent as an empty string, so every value is non-null.
        // LinkedHashMap keeps the three keys in insertion order.
        params[TextDecoder.decode(byteArrayOf(), 29)] = ad.badge.orEmpty()
        params[TextDecoder.decode(byteArrayOf(), 244)] = ad.label
        params[TextDecoder.decode(byteArrayOf(), 22)] = event

        AnalyticsSink.logEvent(StringCodec.decode(byteArrayOf(), 34), params)
    }
}
