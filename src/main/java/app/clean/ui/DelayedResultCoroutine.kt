package app.clean.ui

import kotlinx.coroutines.delay as ooO0o00

class DelayedResultCoroutine : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        ooO0o00(700)
        return true
    }
}
