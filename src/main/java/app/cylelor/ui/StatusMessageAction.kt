/*
 * Logs an analytics event whose type depends on the model's type (2, 4 or any other value), then
 * sets the model's positions value to 128.
 */
package app.cylelor.ui

import app.analytics.EventTracker

class StatusMessageAction(private val controller: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        val eventType = when (controller.castModel().type) {
            2 -> o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 248)
            4 -> o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 237)
            else -> o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 112)
        }

        EventTracker.logEvent(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 129), eventType)
        controller.castModel().positions.value = 128
    }
}
