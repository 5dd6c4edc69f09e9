package app.base.helper

import app.common.kit.core.base.chain.TaskChain
import kotlin.coroutines.Continuation
import kotlinx.coroutines.yield

/** A [TaskChain] whose steps start once the work under way on this thread (e.g. the page being created) is done. */
class StepRunner(name: String?) : TaskChain(name) {

    abstract class Step : TaskChain.Step()

    /** Hands a step's result on to the coroutine that waits for it. */
    class StepContinuation(continuation: Continuation<Boolean>) : OnceContinuation<Boolean>(continuation)

    var onException: Runnable? by this::onFailed

    fun addStep(step: TaskChain.Step) {
        add(step)
    }

    override suspend fun start(): Boolean {
        yield()
        return super.start()
    }

    suspend fun execute() = start()
}
