/*
 * A fun interface, so a Kotlin lambda converts to it directly.
 */
package app.media.track

fun interface Mapper<T, R> {

    fun apply(t: T): R
}
