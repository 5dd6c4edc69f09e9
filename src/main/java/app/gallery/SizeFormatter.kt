package app.gallery

import app.rule.PositionRule

object SizeFormatter {
    /** Days a recycled item stays in the bin before it is purged. */
    fun format(removedAt: Long?): Long = (7 - PositionRule.check(removedAt)).coerceAtLeast(0)
}
