/*
 * A unit of work whose run() reports success as a Boolean, plus an open holder for one nullable
 * value.
 */
package app.task

interface Task {
    fun run(): Boolean

    open class ValueHolder(val value: Any?)
}
