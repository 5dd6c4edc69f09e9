/*
 * Suspends for 700 milliseconds without blocking the thread, then always returns true.
 */
package app.clean.ui

import kotlinx.coroutines.delay

class DelayedResultCoroutine : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        delay(700)
        return true
    }
}
