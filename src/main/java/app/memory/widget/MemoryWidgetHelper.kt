/*
 * Builds the memory widget's RemoteViews and asks the launcher to pin the widget. buildRemoteViews
 * picks a ring icon for a value from 0 to 100, sets the text, and wires the root click to
 * createActionIntent, which broadcasts the reset action to TaskRestartReceiver. requestPinWidget
 * first checks for placed instances through hasWidgetInstances. On API 26 and above, when none are
 * placed, it asks the launcher to pin MemoryWidgetProvider, with a callback broadcast sent to the
 * same receiver.
 */
package app.memory.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider
import app.R
import app.receiver.TaskRestartReceiver
import app.cache.store.Preferences
import app.auth.flow.DebugLog
import app.core.internal.common.EventLogger
import app.util.decoder.ByteStringDecoder
import app.util.params.HashUtils
import lib.text.StringDecryptor

/** 内存桌面小部件的实例检测、固定请求与 RemoteViews 组装。 */
object MemoryWidgetHelper {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 193)
    }

    /**
     * Looked up by class on every call; the object caches nothing.
     */
    fun getAppWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }

    /** 小部件点击回传 [TaskRestartReceiver] 的广播 PendingIntent。 */
    fun createActionIntent(context: Context, action: String): PendingIntent {
        val value = ByteStringDecoder.decode(byteArrayOf(), 92)
        val filter = HashUtils.newParams(byteArrayOf(), 82, value)
        filter.put(ByteStringDecoder.decode(byteArrayOf(), 133), value)
        EventLogger.onEvent(StringDecryptor.decrypt(byteArrayOf(), 86), filter)
        filter.clear()
        val intent = Intent(action)
        intent.setClass(context, TaskRestartReceiver::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT means calls with the same action share one
        // PendingIntent and refresh it. A different action gives a separate PendingIntent, because
        // the action takes part in intent matching. FLAG_IMMUTABLE stops the launcher from
        // altering the intent.
        return PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Returns null instead of throwing if any step fails, so callers must handle a missing view.
     */
    fun buildRemoteViews(context: Context, progress: Long): RemoteViews? {
        return try {
            val views = RemoteViews(context.packageName, R.layout.scenes_widget_speed)
            views.setTextViewText(R.id.percent, progress.toString() + ByteStringDecoder.decode(byteArrayOf(), 108))
            // Icons step every ten units: 0 uses cir_1, 1–9 uses cir_2, and so on up to 90–99 with
            // cir_11, while exactly 100 uses cir_12. For example, 45 falls in 40..49 and gets
            // cir_6. Negative values and values over 100 fall back to cir_1, the same as 0.
            val iconId = when {
                progress == 0L -> R.drawable.scenes_cir_1
                progress in 1..9 -> R.drawable.scenes_cir_2
                progress in 10..19 -> R.drawable.scenes_cir_3
                progress in 20..29 -> R.drawable.scenes_cir_4
                progress in 30..39 -> R.drawable.scenes_cir_5
                progress in 40..49 -> R.drawable.scenes_cir_6
                progress in 50..59 -> R.drawable.scenes_cir_7
                progress in 60..69 -> R.drawable.scenes_cir_8
                progress in 70..79 -> R.drawable.scenes_cir_9
                progress in 80..89 -> R.drawable.scenes_cir_10
                progress in 90..99 -> R.drawable.scenes_cir_11
                progress == 100L -> R.drawable.scenes_cir_12
                else -> R.drawable.scenes_cir_1
            }
            views.setImageViewResource(R.id.percent_icon, iconId)
            // Tapping anywhere on the widget root sends the reset action to TaskRestartReceiver.
            views.setOnClickPendingIntent(R.id.rootView, createActionIntent(context, TaskRestartReceiver.resetAction))
            views
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A null or empty id array, or any exception from the manager, counts as no instances.
     */
    private fun hasWidgetInstances(
        appWidgetManager: AppWidgetManager,
        componentName: ComponentName
    ): Boolean {
        return try {
            val ids = appWidgetManager.getAppWidgetIds(componentName)
            ids != null && ids.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Android 8.0 及以上且桌面已有该小部件实例时返回 true。 */
    fun isWidgetSupported(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < 26) return false
        val manager = getAppWidgetManager(context)
        val componentName = ComponentName(context, MemoryWidgetProvider::class.java)
        return hasWidgetInstances(manager, componentName)
    }

    fun requestPinWidget(context: Context) {
        if (Build.VERSION.SDK_INT < 26) return
        val manager = getAppWidgetManager(context)
        val componentName = ComponentName(context, MemoryWidgetProvider::class.java)
        val existing = hasWidgetInstances(manager, componentName)
        // Skips the request and only logs when an instance already exists, so the user is not
        // prompted for a duplicate widget.
        if (existing) {
            DebugLog.logInfo(
                StringDecryptor.decrypt(byteArrayOf(), 199),
                ByteStringDecoder.decode(byteArrayOf(), 58)
            )
            return
        }
        try {
            val intent = Intent()
            intent.action = ByteStringDecoder.decode(byteArrayOf(), 223)
            intent.setClass(context, TaskRestartReceiver::class.java)
            // Request code 10086 keeps this callback PendingIntent apart from the click intent
            // built with code 0. requestPinAppWidget returns whether the launcher accepted the
            // request, and the callback broadcast is sent only once the widget is actually pinned.
            val success = manager.requestPinAppWidget(componentName, null, PendingIntent.getBroadcast(context, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            Preferences.instance.removeEvent(success.toString())
            DebugLog.logInfo(
                StringDecryptor.decrypt(byteArrayOf(), 233),
                ByteStringDecoder.decode(byteArrayOf(), 98) + success
            )
        } catch (e: Exception) {
            // Failures are only printed; the caller gets no signal that the request failed.
            e.printStackTrace()
        }
    }
}
