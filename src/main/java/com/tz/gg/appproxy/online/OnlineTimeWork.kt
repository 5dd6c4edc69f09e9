/*
 * Removes expired entries from TimeValidatorRegistry in a background WorkManager job that
 * reschedules itself. enqueue queues one OnlineTimeWork under a single unique name. doWork reads
 * the current time from DownloadHost and passes it to flushAndSchedule. flushAndSchedule drops
 * expired entries and, while any remain, calls enqueue again with a 30-second delay, so the chain
 * stops once the registry is empty.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.base.di.AppComponentHolder as AppComponents
import app.base.lib.core.util.log.Logs
import app.proxy.core.base.time.DownloadHost
import app.time.sync.TimeValidatorRegistry
import java.util.concurrent.TimeUnit

/**
 * 在线任务：移除注册器中已过期的在线信息，仍有在线信息时30s后再次执行;
 */
class OnlineTimeWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        @JvmField
        val QUEUE_NAME: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 89)

        /**
         * 入队执行（延迟 initialDelaySeconds 秒后运行，替换已排队的同名任务）
         */
        fun enqueue(context: Context, initialDelaySeconds: Long) {
            val req: OneTimeWorkRequest = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                .setInitialDelay(initialDelaySeconds, TimeUnit.SECONDS)
                .build()
            // REPLACE cancels any still-pending run under QUEUE_NAME, so repeated calls leave only
            // the newest request queued.
            WorkManager.getInstance(context).enqueueUniqueWork(QUEUE_NAME, ExistingWorkPolicy.REPLACE, req)
        }
    }

    override fun doWork(): Result {
        try {
            val now = DownloadHost.currentTime()
            flushAndSchedule(now)
        } catch (e: Exception) {
            Logs.error(QUEUE_NAME, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 109) + e.printStackTrace())
        }
        // Exceptions are only logged, and success is returned either way, so WorkManager does not
        // retry a run that threw.
        return Result.success()
    }

    /**
     * 处理过期信息，并排队去执行
     */
    fun flushAndSchedule(now: Long) {
        // Expired keys are collected first and removed in a second pass, so the map is not changed
        // while its keys are being iterated.
        val expired: MutableList<String> = mutableListOf()
        val registered = TimeValidatorRegistry.items
        for (key in registered.keys) {
            val info = registered[key]
            if (info != null && info.isExpired(now)) {
                expired.add(key)
            }
        }
        for (key in expired) {
            TimeValidatorRegistry.items.remove(key)
        }

        // 仍有在线信息时，30s后再次入队执行
        val items = TimeValidatorRegistry.items
        if (items.isEmpty()) {
            Logs.info(QUEUE_NAME, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 229))
            return
        }
        val application = AppComponents.baseAppComponent.application()
        enqueue(application, 30)
    }

}
