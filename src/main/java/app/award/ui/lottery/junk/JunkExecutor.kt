/*
 * Holds one mutable flag for the whole process; it starts true.
 */
package app.award.ui.lottery.junk

/**
 * 奖励弹窗是否可以显示（有待领取的奖励时为 true）
 */
object JunkExecutor {
    var hasRequest = true
}
