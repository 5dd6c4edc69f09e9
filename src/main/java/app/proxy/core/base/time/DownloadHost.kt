/*
 * Wall-clock time in milliseconds, so it follows device clock changes.
 */
package app.proxy.core.base.time

/**
 * 在线任务的时间来源
 */
object DownloadHost {
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
