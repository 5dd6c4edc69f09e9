package app.base.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.yield

/** Runs its steps one after the other; a step that answers false stops the run. */
class StepRunner(val name: String?) {

    abstract class Step {
        abstract suspend fun execute(): Boolean
    }

    /** Hands a step's result on to the coroutine that waits for it. */
    class StepContinuation(private val continuation: Continuation<Boolean>) : Continuation<Boolean> {
        override val context: CoroutineContext get() = continuation.context
        override fun resumeWith(result: Result<Boolean>) = continuation.resumeWith(result)
    }

    var onFinish: Runnable? = null
    var onException: Runnable? = null

    private val steps = ArrayList<Step>()

    fun addStep(step: Step) {
        steps.add(step)
    }

    suspend fun start() {
        // the steps start once the work under way on this thread (e.g. the page being created) is done
        yield()
        try {
            for (step in steps) {
                if (!step.execute()) break
            }
        } catch (e: Exception) {
            onException?.run()
            return
        }
        onFinish?.run()
    }

    suspend fun execute() = start()
}
