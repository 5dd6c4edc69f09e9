/*
 * Joins two strings, first followed by second, with no separator.
 */
package app.core.internal.text

object StringHelper {
    fun combine(first: String, second: String): String = first + second
}
