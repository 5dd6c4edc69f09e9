/*
 * Callback that picks a label from the fragment model's mode (2, 4, or any other value as a
 * fallback) and logs it with EventTracker.logError under a decoded event name. It then sets the
 * model's positions value to 4.
 */
package app.cylelor.ui

import app.Settings2
import app.analytics.EventTracker
import com.vellafen.module.cyleLor.VideoCleanFragment

class CleanModeFourAction(
    private val fragment: VideoCleanFragment
) : () -> Unit {

    override fun invoke() {
        val model = fragment.mModel
        val mode = when (model.mode) {
            2 -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 248)
            4 -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 237)
            else -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 112)
        }
        val eventName = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 55)
        EventTracker.logError(eventName, mode)
        model.positions.value = 4
    }
}
