/*
 * Reads the fragment's gold amount when run, not when constructed, and pushes it into the
 * binding's gold view.
 */
package app.award.dialog

import app.lib.common.award.databinding.AwardDialogBinding as MediaTemplateBinding

class GoldNumUpdater(private val fragment: AwardDialogFragment) : Runnable {
    override fun run() {
        val binding = fragment.binding as MediaTemplateBinding
        val startAmount = fragment.goldAmount
        binding.goldView.setGoldNum(startAmount)
    }
}
