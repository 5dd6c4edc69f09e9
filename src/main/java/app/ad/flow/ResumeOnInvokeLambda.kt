/*
 * Adapts an Int callback into resuming a continuation with true, ignoring the value passed.
 */
package app.ad.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnInvokeLambda(
    private val continuation: Continuation<Boolean>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        continuation.resume(true)
    }
}
