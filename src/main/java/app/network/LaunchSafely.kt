/*
 * Runs block in the caller's coroutine and catches any Throwable, printing its stack trace so the
 * caller resumes normally.
 */
package app.network

import kotlinx.coroutines.CoroutineScope

/**
 * 异常捕捉器
 *
 */
@Suppress("NOTHING_TO_INLINE")
suspend inline fun CoroutineScope.launchSafely(block: suspend () -> Unit) {
    try {
        block()
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}
