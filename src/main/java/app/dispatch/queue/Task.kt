/*
 * Holds a named, prioritised unit of work with a mutable state, an id and a Runnable that is run
 * later. The action must be attached before it is run.
 */
package app.dispatch.queue

import java.util.concurrent.atomic.AtomicInteger
import runtime.text.TextDecoder

class Task(
    val name: String,
    val priority: Int
) {

    var state = 1
    /**
     * Every new instance takes the next value of a shared counter that starts at 1.
     */
    @JvmField
    val id = idCounter.getAndIncrement()

    companion object {
        private val idCounter = AtomicInteger(1)
    }

    lateinit var action: Runnable

    fun attachAction(runnable: Runnable) {
        action = runnable
    }

    @JvmName("putAction")
    fun setAction(runnable: Runnable) {
        action = runnable
    }

    override fun toString() =
        "{$name:$priority${TextDecoder.decode(byteArrayOf(), 79)}$id:${hashCode()}}"

    /**
     * Equality and hash ignore id and state, so two tasks with different ids can be equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is Task && name == other.name && priority == other.priority

    override fun hashCode(): Int = 31 * name.hashCode() + priority
}
