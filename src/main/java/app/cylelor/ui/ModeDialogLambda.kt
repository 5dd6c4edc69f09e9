/*
 * Zero-argument callback for a DocumentCleanFragment; each call logs an event chosen from the
 * model's current mode and afterwards writes 64 into the model's positions.
 */
package app.cylelor.ui

import app.core.util.text.codec.ByteStringDecoder
import app.analytics.EventTracker
import kotlin.jvm.internal.Lambda

/** Logs the current mode, then selects type 64 in the type filter. */
class ModeDialogLambda(@JvmField val presenter: DocumentCleanFragment) :
    Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        val mode = DocumentCleanFragment.castModel(presenter).mode
        val name = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 129)
        val event = when (mode) {
            2 -> ByteStringDecoder.decode(byteArrayOf(), 248)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 237)
            else -> ByteStringDecoder.decode(byteArrayOf(), 112)
        }
        EventTracker.logEvent(name, event)
        // This is set after logging, so the event reflects the mode as it was read before this
        // update.
        DocumentCleanFragment.castModel(presenter).positions.value = 64
    }
}
