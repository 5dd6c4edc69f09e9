/*
 * Mirrors a three-step seek bar onto small, medium and large options and applies each position as
 * the text scale; only user-driven moves are logged to analytics.
 */
package app.dialog.ui.slider

import android.widget.SeekBar
import app.core.internal.common.AnalyticsSink
import app.core.text.TextDecoder
import codec.text.StringDecoder

class SeekBarTracker(
    private val owner: TextScaleDialogFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Clearing all three first leaves exactly one selected for positions 0 to 2 and none for
        // any other value.
        owner.binding.small.isSelected = false
        owner.binding.medium.isSelected = false
        owner.binding.large.isSelected = false

        when (progress) {
            0 -> {
                owner.binding.small.isSelected = true
                if (fromUser) {
                    AnalyticsSink.logEvent(StringDecoder.decode(byteArrayOf(), 198))
                }
            }
            1 -> {
                owner.binding.medium.isSelected = true
                if (fromUser) {
                    AnalyticsSink.logEvent(StringDecoder.decode(byteArrayOf(), 148))
                }
            }
            2 -> {
                owner.binding.large.isSelected = true
                if (fromUser) {
                    AnalyticsSink.logEvent(TextDecoder.decode(byteArrayOf(), 115))
                }
            }
        }
        // Runs for every change, whether from the user or from code, and for out-of-range
        // positions too.
        owner.applyTextScale(progress)
    }

    override fun onStartTrackingTouch(seekbar: SeekBar?) {}
    override fun onStopTrackingTouch(seekbar: SeekBar?) {}
}
