/*
 * Per-second countdown callback for AwardDialogFragment that writes the remaining seconds into the
 * label and, on the last tick, clears and enables the label and reveals its container.
 */
package app.award.dialog

import android.view.View

import app.lib.common.award.databinding.AwardDialogBinding as CountdownLabelBinding

internal class CountdownInvoke(
    private val owner: AwardDialogFragment,
    private val total: Long
) : (Long) -> Unit {
    override fun invoke(second: Long) {
        val binding = owner.binding as CountdownLabelBinding

        // With total 5, second 0 shows 4 and second 4 shows 0, which is then cleared.
        binding.countdownText.text = "${total - second - 1}"

        if (second == total - 1) {
            binding.countdownText.isEnabled = true
            binding.countdownText.text = ""
            binding.countdownContainer.visibility = View.VISIBLE
        }
    }

}
