/*
 * Declares a validity check for a millisecond time; by default, expiry is its negation.
 */
package app.time.sync

interface TimeValidator {
    fun isValid(timeMs: Long): Boolean

    fun isExpired(timeMs: Long): Boolean = !isValid(timeMs)
}
