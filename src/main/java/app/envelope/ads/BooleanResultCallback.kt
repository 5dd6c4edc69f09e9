/*
 * Bridges an ad result callback to a suspended coroutine. The value is logged and converted
 * through CallBridge to a Boolean. It then either resumes the continuation or, when the shared
 * view model reports the ad as ready, is stored on the activity.
 */
package app.envelope.ads

import androidx.strings.TextDecoder
import app.media.track.ResultCallback
import app.auth.flow.DebugLog
import app.runtime.calls.bridge.impl.CallBridge
import kotlin.coroutines.Continuation
import kotlin.Result

class BooleanResultCallback<T>(
    val owner: SceneOwner,
    val continuation: Continuation<Boolean>,
) : ResultCallback<Boolean?> {
    override fun accept(value: Boolean?) {
        val adResult = value

        DebugLog.w(TextDecoder.decode(byteArrayOf(), 180),
            TextDecoder.decode(byteArrayOf(), 199) + adResult)

        val scenesOwner = owner
        val scenesActivity = scenesOwner.scenesActivity
        val continuation = continuation

        val result = CallBridge.toBoolean(byteArrayOf(), 88, adResult)

        // While the ad is marked ready, the result is kept on the activity instead of resuming
        val adReady = (scenesActivity.sharedViewModel as ScenesViewModel).adReady.value
        // Compares with true, so a null or false adReady both take the resume path.
        if (adReady == true) {
            scenesActivity.loading = true
            scenesActivity.firstLaunch = result
        } else {
            continuation.resumeWith(Result.success(result))
        }
    }
}
