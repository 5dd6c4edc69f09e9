/*
 * Handles a popup radio selection: it clears the view model's checked states, then uses the picked
 * button and the label given at construction to log an event and apply one of six numbered
 * filters. After that it dismisses the host's popup.
 */
package app.cleanup.usefrequency

import android.widget.PopupWindow
import android.widget.RadioGroup
import app.R
import app.analytics.EventTracker
import app.manager.AppManagerActivity
import app.strings.StringDecoder
import text.codec.TextDecoder

class FilterRadioListener(
    private val host: AppManagerActivity,
    private val label: String
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Clearing first keeps ticks made under the old filter from carrying over; if
        // checkedStates holds no value, nothing is cleared.
        host.getViewModel().checkedStates.value?.clear()
        // Any other checked id only clears the states and leaves the popup open.
        when (checkedId) {
            R.id.btnOne -> {
                // The label chooses filter 5, 1 or 3 here; a label that matches no branch applies
                // no filter, though the popup still closes.
                when (label) {
                    StringDecoder.decode(byteArrayOf(), 105) -> {
                        EventTracker.track(StringDecoder.decode(byteArrayOf(), 176)); host.getViewModel()
                            .setFilter(5, true)
                    }

                    TextDecoder.decode(byteArrayOf(), 115) -> {
                        EventTracker.track(TextDecoder.decode(byteArrayOf(), 231)); host.getViewModel()
                            .setFilter(1, true)
                    }

                    StringDecoder.decode(byteArrayOf(), 23) -> {
                        EventTracker.track(StringDecoder.decode(byteArrayOf(), 102)); host.getViewModel()
                            .setFilter(3, true)
                    }
                }
                // When the host has no popup, the dismiss step is skipped.
                val popupWindow: PopupWindow? = host.popupWindow
                popupWindow?.dismiss()
            }

            R.id.btnTwo -> {
                // Same pattern as the first button, mapping its three labels to filters 6, 2 and
                // 4.
                when (label) {
                    TextDecoder.decode(byteArrayOf(), 70) -> {
                        EventTracker.track(StringDecoder.decode(byteArrayOf(), 153)); host.getViewModel()
                            .setFilter(6, true)
                    }
                    StringDecoder.decode(byteArrayOf(), 118) -> {
                        EventTracker.track(StringDecoder.decode(byteArrayOf(), 153)); host.getViewModel()
                            .setFilter(2, true)
                    }
                    StringDecoder.decode(byteArrayOf(), 10) -> {
                        EventTracker.track(StringDecoder.decode(byteArrayOf(), 113)); host.getViewModel()
                            .setFilter(4, true)
                    }
                }
                val popupWindow: PopupWindow? = host.popupWindow
                popupWindow?.dismiss()
            }
        }
    }
}
