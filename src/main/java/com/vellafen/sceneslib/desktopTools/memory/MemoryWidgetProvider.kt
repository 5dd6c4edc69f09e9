/*
 * Connects the memory widget's lifecycle callbacks to a periodic updater and to usage recording.
 * When the first widget is added, onEnabled sets MemoryWidgetScheduler.updaterEnabled and
 * schedules an update with zero delay. When the last one is removed, onDisabled clears that flag.
 * onUpdate redraws each requested widget id with the current used-memory percentage. Each callback
 * first calls the AppWidgetProvider superclass, then passes two decoded values to
 * ToolStore.record.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import app.core.android.helpers.ToolStore
import app.crash.ProcessHelper
import app.memory.widget.MemoryWidgetScheduler
import app.memory.widget.MemoryWidgetHelper
import app.context.getAppContext
import base.util.text.decode.bytes.ByteStringDecoder
import app.core.internal.common.AnalyticsSink

import guard.strings.StringDecoder

class MemoryWidgetProvider : AppWidgetProvider() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 198)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        ToolStore.record(
            StringDecoder.decode(byteArrayOf(), 35),
            StringDecoder.decode(byteArrayOf(), 158)
        )
        AnalyticsSink.instance.report(
            StringDecoder.decode(byteArrayOf(), 194)
        )
        // The flag is set before scheduling, so the scheduler sees the updater as enabled when the
        // first run is queued.
        MemoryWidgetScheduler.updaterEnabled = true
        // The framework may pass a null context, so this falls back to the application context.
        MemoryWidgetScheduler.scheduleUpdater(context ?: getAppContext(), 0L)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        ToolStore.record(
            ByteStringDecoder.decode(byteArrayOf(), 84),
            ByteStringDecoder.decode(byteArrayOf(), 238)
        )
        // This mirrors the true set in onEnabled, and it is reached only after the last widget
        // instance is gone.
        MemoryWidgetScheduler.updaterEnabled = false
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        ToolStore.record(
            ByteStringDecoder.decode(byteArrayOf(), 209),
            ByteStringDecoder.decode(byteArrayOf(), 214)
        )
        // If the manager or the id array is null, nothing is redrawn, and only the record above
        // remains.
        if (appWidgetManager != null && appWidgetIds != null) {
            // The memory percentage is read again for each id, so widgets refreshed in one call
            // can show slightly different values.
            for (appWidgetId in appWidgetIds) {
                // 给每个 AppWidget 更新要显示的内容
                val remoteViews = MemoryWidgetHelper.buildRemoteViews(
                    context ?: getAppContext(),
                    ProcessHelper.getUsedMemoryPercent()
                )
                // 更新各个 AppWidget
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The superclass dispatches widget broadcasts to onUpdate, onEnabled and the other
        // callbacks. Their records are therefore written before the one below.
        super.onReceive(context, intent)
        ToolStore.record(
            StringDecoder.decode(byteArrayOf(), 14),
            ByteStringDecoder.decode(byteArrayOf(), 179)
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        ToolStore.record(
            ByteStringDecoder.decode(byteArrayOf(), 204),
            ByteStringDecoder.decode(byteArrayOf(), 62)
        )
    }

}
