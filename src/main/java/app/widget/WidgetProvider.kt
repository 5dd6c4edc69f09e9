/*
 * Handles home-screen widget broadcasts and logs each hook through EventLogger. When the first
 * instance is enabled, it also tracks an event, sets the scheduler's enabled flag and enqueues
 * work. Disabling the last instance clears that flag. Updates rebuild every listed widget's views
 * from TrafficMonitor's current download speed.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.auth.flow.TrafficMonitor
import app.context.appContext
import app.core.internal.common.EventLogger
import app.analytics.EventTracker
import app.strings.StringDecoder
import app.widget.speed.SpeedWidgetScheduler
import app.widget.speed.SpeedWidgetViews
import codec.text.TextDecoder

class WidgetProvider : AppWidgetProvider() {

  override fun onEnabled(context: Context?) {
    super.onEnabled(context)
    EventLogger.log(StringDecoder.decode(byteArrayOf(), 218), TextDecoder.decode(byteArrayOf(), 30))
    EventTracker.track(StringDecoder.decode(byteArrayOf(), 10))
    SpeedWidgetScheduler.enabled = true
    // The context parameter is nullable here, so appContext is passed whenever the system supplies
    // null.
    SpeedWidgetScheduler.enqueue(context ?: appContext, 0L)
  }

  override fun onDisabled(context: Context?) {
    super.onDisabled(context)
    EventLogger.log(TextDecoder.decode(byteArrayOf(), 178), TextDecoder.decode(byteArrayOf(), 211))
    SpeedWidgetScheduler.enabled = false
  }

  override fun onUpdate(context: Context?, manager: AppWidgetManager?, ids: IntArray?) {
    super.onUpdate(context, manager, ids)
    EventLogger.log(StringDecoder.decode(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 34))

    // 桥接 TrafficMonitor 实时速度 → 所有 widget 实例
    if (manager != null && ids != null) {
      for (id in ids) {
        // downloadSpeed is read again on each iteration, so instances updated in one call can
        // differ if the value changes mid-loop.
        val views = SpeedWidgetViews.build(
          context = context ?: appContext,
          speedText = TrafficMonitor.downloadSpeed,
        )
        manager.updateAppWidget(id, views)
      }
    }
  }

  override fun onDeleted(context: Context?, ids: IntArray?) {
    super.onDeleted(context, ids)
    EventLogger.log(TextDecoder.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 34))
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    // super.onReceive dispatches to the hooks above, so every broadcast is logged here after its
    // specific hook has run.
    super.onReceive(context, intent)
    EventLogger.log(TextDecoder.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 40))
  }
}
