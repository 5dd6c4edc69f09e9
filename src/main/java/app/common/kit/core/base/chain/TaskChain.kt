/*
 * start runs the added steps one at a time, in order. The first step that returns false or throws
 * stops the run, runs onFailed and makes start return false. Otherwise completeAction runs and
 * start returns true. cancelAction and onInterrupt alias onFailed, and onFinish aliases
 * completeAction, so setting any alias replaces the shared callback.
 */
package app.common.kit.core.base.chain

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 按顺序执行的步骤链：某一步返回 false 或抛出异常时停止，并执行 [onFailed]
 */
open class TaskChain(val name: String?) {

    var onFailed: Runnable? = null

    var cancelAction: Runnable?
        get() = onFailed
        set(value) {
            onFailed = value
        }

    /** 全部步骤成功后执行 */
    var completeAction: Runnable? = null

    var onFinish: Runnable? by this::completeAction

    var onInterrupt: Runnable? by this::cancelAction

    private val steps = ArrayList<Step>()

    fun add(step: Step): TaskChain {
        steps += step
        return this
    }

    /**
     * With no steps the loop is skipped and the chain counts as complete.
     */
    open suspend fun start(): Boolean {
        for (step in steps) {
            // A thrown Exception counts as false: its stack trace is printed and later steps are
            // skipped.
            val ok = try {
                step.execute()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (!ok) {
                onFailed?.run()
                return false
            }
        }
        completeAction?.run()
        return true
    }

    suspend fun await(): Boolean = start()

    abstract class Step {
        abstract suspend fun execute(): Boolean
    }

    /** 只接受第一次结果的 Continuation，回调重复触发时不再恢复 */
    open class OnceContinuation<T>(private val delegate: Continuation<T>) : Continuation<T> {
        private val resumed = AtomicBoolean(false)

        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<T>) {
            // Only the first resumeWith reaches the delegate; later results are dropped.
            if (resumed.compareAndSet(false, true)) delegate.resumeWith(result)
        }
    }
}
