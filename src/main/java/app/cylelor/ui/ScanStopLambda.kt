/*
 * Logs a stop action, labelled by model type in the same way as ScanRetryLambda. It then sets the
 * model's positions value to 4 rather than 512.
 */
package app.cylelor.ui

import app.analytics.EventTracker
import app.util.codec.text.strings.decode

class ScanStopLambda(val outer: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        EventTracker.logScanAction(
            decode(byteArrayOf(), 217),
            when (DocumentCleanFragment.Companion.castModel(outer).type) {
                2 -> decode(byteArrayOf(), 248)
                4 -> decode(byteArrayOf(), 237)
                else -> decode(byteArrayOf(), 112)
            }
        )
        DocumentCleanFragment.Companion.castModel(outer).positions.value = 4
    }
}
