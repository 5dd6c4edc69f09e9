/*
 * Adapts a Kotlin lambda to an object with an accept method, passing each value straight through.
 */
package support.reactive.functions

/**
 * 接收值并交给 [block]
 */
class Sink<T>(private val block: (T) -> Unit) {
    fun accept(value: T) = block(value)
}
