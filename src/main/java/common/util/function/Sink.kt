package common.util.function

/** Takes a value. */
interface Sink<T> {
    fun accept(cell: T)
}
