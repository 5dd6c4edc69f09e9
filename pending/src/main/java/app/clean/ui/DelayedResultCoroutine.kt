package app.clean.ui

import o0OO0oOO.oO0ooO0o.oO0ooO0o.ooOO0oOo.ooO0o00

class DelayedResultCoroutine : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        ooO0o00(700)
        return true
    }
}
