/*
 * Adapts a coroutine Continuation to ResultCallback: each accepted value is cast to a nullable
 * KeyValuePair of ViewState lists and resumes the coroutine successfully.
 */
package ads.cpu

import app.media.track.KeyValuePair
import app.media.track.ResultCallback
import app.view.state.ViewState
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
class ResultCallbackContinuation<T>(continuation: Continuation<KeyValuePair<List<ViewState>>>) : ResultCallback<T> {
    private val continuation: Continuation<KeyValuePair<List<ViewState>>?>

    init {
        // The cast to a nullable type lets accept resume the coroutine with null.
        this.continuation = continuation as Continuation<KeyValuePair<List<ViewState>>?>
    }

    override fun accept(value: T) {
        val result: KeyValuePair<List<ViewState>>? = value as KeyValuePair<List<ViewState>>?
        continuation.resumeWith(Result.success(result))
    }
}
