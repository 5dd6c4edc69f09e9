/*
 * Refreshes every placed memory widget as a WorkManager job, then asks MemoryWidgetScheduler for
 * the next run, so the worker and scheduler form a repeating loop. The used-memory percentage is
 * read once, turned into RemoteViews for each widget id registered to MemoryWidgetProvider, and
 * pushed through the AppWidgetManager.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.content.ComponentName
import android.content.Context
import android.os.Build

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.crash.ProcessHelper
import app.memory.widget.MemoryWidgetScheduler
import app.memory.widget.MemoryWidgetHelper

import guard.strings.StringDecoder

class MemoryWidgetUpdaterWork(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 18)
        }
    }

    override fun doWork(): Result {
        val appContext = applicationContext
        // Read once before the loop, so all widgets in this run show the same value.
        val usageMemoryInfo = ProcessHelper.getUsedMemoryPercent()
        // Below API 26 no widget is redrawn, but the next run is still scheduled.
        if (Build.VERSION.SDK_INT >= 26) {
            val appWidgetManager = MemoryWidgetHelper.getAppWidgetManager(appContext)
            val widgetProvider =
                    ComponentName(appContext, MemoryWidgetProvider::class.java)
            // A failure is only printed, so control still reaches the rescheduling below.
            try {
                val ids = appWidgetManager.getAppWidgetIds(widgetProvider)
                if (ids != null) {
                    for (appWidgetId in ids) {
                        val remoteViews = MemoryWidgetHelper
                                .buildRemoteViews(appContext, usageMemoryInfo)
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // 安排下一次更新
        MemoryWidgetScheduler.scheduleUpdater(applicationContext, 5)
        // Success is reported even when the refresh failed or was skipped.
        return Result.success()
    }
}
