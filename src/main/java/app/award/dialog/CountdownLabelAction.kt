/*
 * Per-second countdown callback for PhraseWrongTipsDialog that shows the remaining seconds in the
 * tip text, then clears it and reveals the tip container on the last tick.
 */
package app.award.dialog

import android.view.View

import app.shared.common.core.databinding.LibcommonFragmentPhraseWrongTipsDialogBinding as PhraseWrongTipsBinding

internal class CountdownLabelAction(
    private val owner: PhraseWrongTipsDialog,
    private val total: Long
) : (Long) -> Unit {
    override fun invoke(second: Long) {
        val binding = owner.binding as PhraseWrongTipsBinding

        // With total 3, seconds 0, 1, 2 show 2, 1, 0.
        binding.tipText.text = "${total - second - 1}"

        if (second == total - 1) {

            binding.tipText.text = ""
            binding.tipContainer.visibility = View.VISIBLE
        }
    }
}
