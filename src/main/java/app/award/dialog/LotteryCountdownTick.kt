/*
 * Builds a per-second tick callback that writes the seconds remaining into countdownText.
 */
package app.award.dialog

import app.award.R

fun GiftBigDialog.LotteryCountdownTick(totalSeconds: Long) = { it: Long ->
    binding.countdownText.text = "${totalSeconds - it - 1}"
    if (it == totalSeconds - 1) {
        binding.countdownText.isEnabled = true
        binding.countdownText.text = ""
        binding.countdownText.setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
    }
}
