/*
 * Keeps the tries left, starting from DAILY_TIMES, and the epoch-millisecond time the record was
 * made or last reset.
 */
package com.mc.cpyr.scratch.data

/**
 * 刮刮乐当天的记录：剩余次数和记录的日期
 */
class ScratchRecord(var remainingTimes: Int = DAILY_TIMES, var date: Long = System.currentTimeMillis()) {

    fun reset() {
        remainingTimes = DAILY_TIMES
        date = System.currentTimeMillis()
    }

    companion object {
        const val DAILY_TIMES = 30
    }
}
