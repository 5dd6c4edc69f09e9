/*
 * Declares an error and event logging contract. Its static helpers forward directly to
 * AnalyticsSink and WorkScheduler to log a named event, format a Calendar and schedule the next
 * keep-alive run.
 */
package app.kits.tab.router

import app.core.internal.common.AnalyticsSink
import app.proxy.work.schedule.WorkScheduler
import java.util.Calendar

interface Reporter {
    fun logError(str: String)
    fun logEvent(event: String, map: Map<String, String>)

    companion object {
        @JvmStatic
        fun logEvent(name: String) = AnalyticsSink.logEvent(name)

        @JvmStatic
        fun format(calendar: Calendar): String = WorkScheduler.formatTime(calendar)
    }

    /** 排下一次存活任务 */
    object ScheduleHelper {
        @JvmStatic
        fun remainingSeconds(seconds: Long) = WorkScheduler.scheduleAppAlive(seconds)
    }
}
