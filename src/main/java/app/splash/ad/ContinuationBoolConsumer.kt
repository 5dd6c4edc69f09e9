/*
 * Adapts a Boolean ResultCallback to a coroutine, resuming its Continuation successfully with each
 * accepted value.
 */
package app.splash.ad

import app.media.track.ResultCallback
import kotlin.coroutines.Continuation

class ContinuationBoolConsumer<T>(
    val continuation: Continuation<Boolean>
) : ResultCallback<Boolean> {
    override fun accept(obj: Boolean) = continuation.resumeWith(Result.success(obj))
}
