/*
 * Acts only on the tick equal to total minus one, so with total 4 the close view appears on tick
 * 3.
 */
package app.award.dialog

import androidx.core.view.isGone

/**
 * 奖励框的倒计时：最后一秒时露出关闭按钮
 */
internal class CountdownHandler(private val owner: AwardDialogFragment, private val total: Long) : (Long) -> Unit {
    override fun invoke(second: Long) {
        if (second == total - 1) {
            owner.binding.closeView.isGone = false
        }
    }
}
