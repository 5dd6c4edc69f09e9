/*
 * Resumes a suspended coroutine with the Boolean delivered to this callback after logging it; a
 * null value is passed through unchanged as a successful result.
 */
package app.envelope.listeners

import androidx.strings.TextDecoder
import app.media.track.ResultCallback
import app.auth.flow.DebugLog
import kotlin.Result
import kotlin.coroutines.Continuation

class ResultResumer<T>(
    val continuation: Continuation<Boolean?>,
) : ResultCallback<Boolean?> {
    override fun accept(value: Boolean?) {
        val continuation = continuation

        DebugLog.i(TextDecoder.decode(byteArrayOf(), 251),
            TextDecoder.decode(byteArrayOf(), 141) + value)

        continuation.resumeWith(Result.success(value))
    }

}
