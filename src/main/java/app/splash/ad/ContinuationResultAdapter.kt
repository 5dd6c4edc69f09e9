/*
 * Resumes a suspended coroutine with the Boolean result a callback receives, so callback-style
 * code can be awaited.
 */
package app.splash.ad

import app.media.track.ResultCallback
import kotlin.coroutines.Continuation

class ContinuationResultAdapter<T>(private val continuation: Continuation<Boolean?>) : ResultCallback<Boolean?> {
    override fun accept(result: Boolean?) {
        continuation.resumeWith(Result.success(result))
    }
}
