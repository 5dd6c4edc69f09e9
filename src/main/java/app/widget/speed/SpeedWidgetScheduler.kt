/*
 * Queues a single WorkManager run of SpeedWidgetUpdaterWork under a fixed unique name, guarded by
 * a global switch. While enabled is false, every enqueue call is silently dropped, so it must be
 * set before calling.
 */
package app.widget.speed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit
import app.codec.TextDecoder

/**
 * 网速小部件任务调度器
 *
 * **功能**：
 * - 调度小部件刷新任务
 * - 支持延迟刷新和立即刷新
 *
 * **设计原则**：
 * - 使用 WorkManager 执行后台任务
 * - 支持任务唯一性，避免重复调度
 */
class SpeedWidgetScheduler {
    companion object {
        /**
         * 启用开关，关闭时不调度任务
         */
        @JvmField
        var enabled: Boolean = false

        /**
         * 启动小部件刷新任务
         *
         * **功能**：
         * - 以唯一任务方式调度一次性刷新任务
         * - 使用 WorkManager 执行后台任务
         *
         * @param context 上下文
         * @param interval 延迟时间（秒），不大于0表示立即执行
         */
        @JvmStatic
        fun enqueue(context: Context, interval: Long) {
            if (!enabled) return

            // Builds one one-time request. An interval of 0 or less runs without delay, while 30
            // delays the run by 30 seconds.
            val periodicRequest = OneTimeWorkRequest.Builder(SpeedWidgetUpdaterWork::class.java).apply {
                if (interval > 0) {
                    setInitialDelay(interval, TimeUnit.SECONDS)
                }
            }.build()
            // REPLACE cancels any pending run under the same name, so repeated calls keep only the
            // newest request and restart its delay.
            WorkManagerImpl.getInstance(context).enqueueUniqueWork(
                TextDecoder.decode(byteArrayOf(), 78),  // 任务唯一标识
                ExistingWorkPolicy.REPLACE,         // 如果已存在，直接替换
                periodicRequest
            )
        }
    }
}
