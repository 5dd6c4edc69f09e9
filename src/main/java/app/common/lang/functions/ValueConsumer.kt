package app.common.lang.functions

/** Takes one value. */
interface ValueConsumer<T> {
    fun accept(value: T)
}
