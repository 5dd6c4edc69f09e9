/*
 * Holds the counter_count key as a compile-time constant, inlined where it is used.
 */
package app.internal.support

object CounterKeys {
    const val COUNT = "counter_count"
}
