/*
 * runStep and addStep add the same kind of step; the chain, not this object, decides when it runs.
 */
package app.kits.coroutine.flow.step.runner

import androidx.fragment.app.Fragment
import app.common.kit.core.base.chain.TaskChain
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * 页面上按顺序执行的步骤：步骤拿到 Continuation，恢复 true 继续下一步；页面已移除时步骤失败
 */
object DrawableLookup {
    @JvmStatic
    fun runStep(fragment: Fragment, chain: TaskChain, block: (Continuation<Boolean>) -> Unit) {
        chain.add(object : TaskChain.Step() {
            override suspend fun execute(): Boolean {
                // Checked when the step runs, not when it is added, so a fragment removed in
                // between makes the step return false.
                if (!fragment.isAdded) return false
                return suspendCoroutine { block(TaskChain.OnceContinuation(it)) }
            }
        })
    }

    @JvmStatic
    fun addStep(fragment: Fragment, chain: TaskChain, block: (Continuation<Boolean>) -> Unit) =
        runStep(fragment, chain, block)
}
