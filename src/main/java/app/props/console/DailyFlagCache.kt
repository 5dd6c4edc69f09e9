/*
 * Reports whether the recorded launch time falls on the same local calendar day as now, caching
 * the answer for three hours. On a cache miss it reads the launch record with a blocking call and
 * compares calendar fields. It also logs the day difference and stores the result.
 */
package app.props.console

import app.base.core.util.cache.ExpiringCache
import app.base.log.LogFacade
import app.core.internal.common.AppProxy
import common.text.ByteStringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

internal object DailyFlagCache {

    /**
     * Within the three-hour window, later calls skip both the blocking read and the date
     * comparison.
     */
    private val dailyFlagStore = ExpiringCache<Boolean>(TimeUnit.HOURS.toMillis(3))

    /**
     * Gives the same result as consume.
     */
    fun current(): Boolean = consume()

    fun consume(): Boolean {
        return dailyFlagStore.get() ?: run {
            // This blocks the calling thread until the launch record is available.
            val lastLaunch = AppProxy.launchTimeRecord().blockingGet()
            val now = System.currentTimeMillis()
            // no valid last launch time counts as a zero day difference
            val isFirstLaunchToday = if (lastLaunch < 1000L || now <= lastLaunch) {
                true
            } else {
                val cal1 = Calendar.getInstance().apply { timeInMillis = lastLaunch }
                val cal2 = Calendar.getInstance().apply { timeInMillis = now }
                // Calendar.getInstance uses the default time zone. Different years always give
                // 365, so Dec 31 to Jan 1 gives 365, while days 40 and 43 of one year give 3.
                val dayDiff = when {
                    cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR) -> 365
                    cal1.get(Calendar.DAY_OF_YEAR) != cal2.get(Calendar.DAY_OF_YEAR) ->
                        abs(cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR))
                    else -> 0
                }
                LogFacade.log(ByteStringDecoder.decode(byteArrayOf(), 57) + dayDiff)
                // This is true only when both times fall on the same calendar day.
                dayDiff < 1
            }
            dailyFlagStore.set(isFirstLaunchToday)
            isFirstLaunchToday
        }
    }
}
