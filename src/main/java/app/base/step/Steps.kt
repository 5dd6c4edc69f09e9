package app.base.step

import app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds a step that [block] starts and that ends when it resumes the continuation it is given (null counts as true). */
fun addStep(owner: Any, runner: StepRunner, block: (Continuation<Boolean?>) -> Unit) {
    runner.addStep(object : StepRunner.Step() {
        override suspend fun execute(): Boolean = suspendCoroutine<Boolean?> { block(it) } ?: true
    })
}
