/*
 * Worker that redraws every placed speed widget with the current download speed, then asks
 * SpeedWidgetScheduler for the next run.
 */
package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.auth.flow.TrafficMonitor
import app.widget.WidgetProvider
import app.widget.speed.SpeedWidgetScheduler
import app.widget.speed.SpeedWidgetViews

/** Refreshes every network-speed widget with the current download speed, then schedules the next refresh. */
class SpeedWidgetUpdaterWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val manager = AppWidgetManager.getInstance(applicationContext)
        // With no widgets placed, ids is empty: nothing is drawn, but the next run is still
        // scheduled.
        val ids = manager.getAppWidgetIds(ComponentName(applicationContext, WidgetProvider::class.java))
        // The speed is read once, so every widget in this pass shows the same value.
        val speed = TrafficMonitor.downloadSpeed
        for (id in ids) {
            manager.updateAppWidget(id, SpeedWidgetViews.buildViews(applicationContext, speed))
        }
        SpeedWidgetScheduler.enqueue(applicationContext, 3)
        // It reports success every time, so WorkManager never retries a run.
        return Result.success()
    }
}
