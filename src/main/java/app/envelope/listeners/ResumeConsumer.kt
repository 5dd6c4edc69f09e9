/*
 * Resumes a suspended coroutine from a callback: accept logs the delivered value and hands it to
 * the stored continuation.
 */
package app.envelope.listeners

import app.auth.flow.DebugLog
import app.media.track.ResultCallback
import core.strings.StringDecoder
import kotlin.coroutines.Continuation

class ResumeConsumer<T>(
    val continuation: Continuation<T>
) : ResultCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // A non-Boolean or null value throws here, so the continuation is never resumed.
        val result = value as Boolean
        DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 125), StringDecoder.decode(byteArrayOf(), 16) + result)
        continuation.resumeWith(Result.success(result as T))
    }
}
