/*
 * Resumes the coroutine with the result cast to Boolean?, ignoring the fragment; a non-Boolean
 * result throws.
 */
package ad.events

import app.media.track.ActionCallback
import kotlin.coroutines.Continuation

class FragmentBoolContinuation<T, O>(val continuation: Continuation<Boolean?>) : ActionCallback<Any?, Any?> {
    override fun onResult(fragment: Any?, result: Any?) {
        continuation.resumeWith(Result.success((result as Boolean?)))
    }
}
