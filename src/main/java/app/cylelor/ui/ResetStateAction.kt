/*
 * Logs an analytics event labelled by the presenter model's status, then sets the model's
 * positions value to 1.
 */
package app.cylelor.ui

import app.analytics.EventTracker
import app.util.text.codec.bytes.StringDecoder
import core.text.StringDecryptor

class ResetStateAction(@JvmField val presenter: DocumentCleanFragment) : () -> Unit {

    override operator fun invoke() {
        EventTracker.logEvent(
            StringDecryptor.decrypt(byteArrayOf(), 121), when (DocumentCleanFragment.castModel(presenter).status) {
                2 -> StringDecoder.decode(byteArrayOf(), 248)
                4 -> StringDecoder.decode(byteArrayOf(), 237)
                else -> StringDecoder.decode(byteArrayOf(), 112)
            }
        )
        DocumentCleanFragment.castModel(presenter).positions.value = 1
    }
}
