/*
 * Receives an AdStatus result, logs it with the handler's tag, and for some statuses reports an
 * analytics event carrying the current scene id or signals the wrapped Boolean callback. A null
 * status is only logged. The callback is told true for ordinals 6 and 7; it is never told false
 * here, and any other ordinal leaves it uncalled.
 */
package app.envelope.ads

import androidx.strings.TextDecoder
import app.analytics.EventTracker
import app.media.track.ResultCallback
import app.auth.flow.DebugLog
import app.runtime.calls.bridge.impl.CallBridge
import app.runtime.strings.codec.impl.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler<T>(
    val owner: ScenesViewModel,
    val tag: String,
    val callback: ResultCallback<Boolean>,
) : ResultCallback<AdStatus?> {
    override fun accept(value: AdStatus?) {
        val scenesViewModel = owner

        StringDecoder.decode(byteArrayOf(), 158)
        val logTag = TextDecoder.decode(byteArrayOf(), 148)

        // Decodes the message prefix in place, each byte xor-ed with the one before it
        val prefixBytes = ByteArray(6)
        // Runs from the last index down to 1 so each byte is combined with its neighbour before
        // that neighbour is itself changed; byte 0 has no predecessor and is combined with the
        // constant afterwards.
        var index = 5
        while (index >= 1) {
            val previous = index - 1
            prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[previous].toInt()).toByte()
            index = previous
        }
        prefixBytes[0] = (177.toByte().toInt() xor prefixBytes[0].toInt()).toByte()

        // The message joins the prefix, a separator, the tag and the status, which prints as
        // "null" when value is null.
        DebugLog.i(logTag,
            String(prefixBytes, Charsets.UTF_8) + TextDecoder.decode(byteArrayOf(), 253) + tag +
                StringDecoder.decode(byteArrayOf(), 116) + value)

        if (value != null) {
            // Branches on the position of the status in AdStatus
            when (value.ordinal) {
                // Ordinal 3 builds its parameters with buildParamsFor, while 4 and 6 use
                // buildParams; each branch reads the scene id again from the owner.
                3 -> {
                    val scene = ScenesViewModel.requireSceneItem(scenesViewModel).sceneInfo().id
                    val event = CallBridge.buildParamsFor(byteArrayOf(), 255, scene)
                    event.put(StringDecoder.decode(byteArrayOf(), 123), scene)
                    CallBridge.reportEvent(byteArrayOf(), 1, EventTracker, event)
                }
                4 -> {
                    val scene = ScenesViewModel.requireSceneItem(scenesViewModel).sceneInfo().id
                    val event = CallBridge.buildParams(byteArrayOf(), 41, scene)
                    event.put(StringDecoder.decode(byteArrayOf(), 195), scene)
                    CallBridge.reportEvent(byteArrayOf(), 54, EventTracker, event)
                }
                6 -> {
                    val scene = ScenesViewModel.requireSceneItem(scenesViewModel).sceneInfo().id
                    val event = CallBridge.buildParams(byteArrayOf(), 120, scene)
                    event.put(TextDecoder.decode(byteArrayOf(), 203), scene)
                    CallBridge.reportEvent(byteArrayOf(), 179, EventTracker, event)
                    callback.accept(true)
                }
                7 -> {
                    callback.accept(true)
                }
            }
        }
    }

}
