package app.award.dialog

import app.lib.common.ui.databinding.MediaTemplateBinding

class GoldNumUpdater(private val fragment: AwardDialogFragment) : Runnable {
    override fun run() {
        val binding = fragment.binding as MediaTemplateBinding
        val startAmount = fragment.goldAmount
        binding.goldView.setGoldNum(startAmount)
    }
}
