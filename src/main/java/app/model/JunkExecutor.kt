/*
 * Returns a package's last-used time from UsageStatsManager stats aggregated over the past 365
 * days.
 */
package app.model

import android.app.usage.UsageStatsManager
import android.content.Context

/**
 * 应用使用记录
 */
object JunkExecutor {
    // 最近一年内应用最后一次使用的时间，无记录时为 null
    fun findLastOpened(context: Context, packageName: String): Long? {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val end = System.currentTimeMillis()
        // The 365L keeps the product in Long: 31,536,000,000 ms, beyond Int range.
        val stats = manager.queryAndAggregateUsageStats(end - 365L * 24 * 3600 * 1000, end)
        return stats[packageName]?.lastTimeUsed
    }
}
