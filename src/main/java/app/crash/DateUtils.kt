/*
 * Counts calendar-day boundaries between a past or future epoch-millis instant and now, using the
 * default Calendar time zone.
 */
package app.crash

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DateUtils {
    fun daysBetween(start: Long): Int {
        var nStart = start
        var nEnd = Date().time
        // Swapping makes nEnd the later instant, so the result is never negative.
        if (nStart >= nEnd) {
            val t: Long = nStart
            nStart = nEnd
            nEnd = t
        }
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        startCal.timeInMillis = (nStart)
        endCal.timeInMillis = (nEnd)
        val startYear = startCal.get(Calendar.YEAR)
        val endYear = endCal.get(Calendar.YEAR)
        var days = 0
        // Spanning years, it adds the rest of the start year, the full middle years and the end
        // day. For example, start day 364 of a 365-day year and end day 2 of the next year give 1
        // + 2 = 3.
        if (endYear > startYear) {
            val startDay = startCal.get(Calendar.DAY_OF_YEAR)
            val endDay = endCal.get(Calendar.DAY_OF_YEAR)
            for (i in startYear..endYear) {
                if (i == startYear) {
                    days += if (GregorianCalendar().isLeapYear(startYear)) {
                        366 - startDay // 闰年
                    } else {
                        365 - startDay // 不是闰年
                    }
                } else if (i == endYear) {
                    days += endDay
                } else {
                    days += if (GregorianCalendar().isLeapYear(i)) {
                        366
                    } else {
                        365
                    }
                }
            }
        } else if (endYear == startYear) {
            // Within one year, only the day-of-year difference counts, regardless of the time of
            // day.
            days = endCal.get(Calendar.DAY_OF_YEAR) -
                    startCal.get(Calendar.DAY_OF_YEAR)
        }
        return days
    }
}
