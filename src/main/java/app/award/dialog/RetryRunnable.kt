/*
 * Re-enables the dialog's confirm button when run, so it can be pressed again.
 */
package app.award.dialog

/**
 * 广告关闭而没有发奖时，让领取按钮可以再点
 */
class RetryRunnable(private val dialog: AwardDialogFragment) : Runnable {
    override fun run() {
        dialog.binding.confirmButton.isEnabled = true
    }
}
