package app.cylelor.ui

import app.analytics.EventTracker
import app.support.text.StringCipher
import app.util.text.StringDecoder

/** Logs an event whose value depends on the owner's type, then sets state 256 on its view model. */
class FragmentSetupLambda(private val owner: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        val tabVec = DocumentCleanFragment.castModel(owner)
        val type = tabVec.tabType
        val key = StringCipher.decrypt(byteArrayOf(), 129)
        val value = when (type) {
            2 -> StringDecoder.decode(byteArrayOf(), 248)
            4 -> StringDecoder.decode(byteArrayOf(), 237)
            else -> StringDecoder.decode(byteArrayOf(), 112)
        }
        EventTracker.logEvent(key, value)
        DocumentCleanFragment.castModel(owner).positions.value = 256
    }
}
