package app.core.callback

/** Takes the values it is given, one at a time. */
interface Receiver<T> {
    fun accept(value: T)
}
