/*
 * Callback with no arguments for a DocumentCleanFragment: it reads the model's mode, logs an event
 * picked by it, then stores 8 in the model's positions.
 */
package app.cylelor.ui

import app.core.util.text.codec.ByteStringDecoder
import app.analytics.EventTracker
import kotlin.jvm.internal.Lambda

/** Logs the current mode, then selects type 8 in the type filter. */
class ModeSwitchLambda(@JvmField val presenter: DocumentCleanFragment) :
    Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        val mode = DocumentCleanFragment.castModel(presenter).mode
        val name = ByteStringDecoder.decode(byteArrayOf(), 255)
        // Mode 2 or 4 picks its own event string; any other mode value uses the default one.
        val event = when (mode) {
            2 -> ByteStringDecoder.decode(byteArrayOf(), 248)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 237)
            else -> ByteStringDecoder.decode(byteArrayOf(), 112)
        }

        EventTracker.logEvent(name, event)
        DocumentCleanFragment.castModel(presenter).positions.value = 8
    }
}
