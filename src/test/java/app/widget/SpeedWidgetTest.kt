/*
 * Places the speed widget through Robolectric's AppWidgetManager shadow and checks the first views
 * it is given. It then runs SpeedWidgetUpdaterWork directly and expects a new view tree for the
 * same widget id, which shows the worker pushed an update.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.flow.TrafficMonitor
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import net.qiandroiddk.rufctssonar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The network-speed widget shows the download speed when placed, and its worker refreshes it. */
@RunWith(RobolectricTestRunner::class)
class SpeedWidgetTest {

    @Test
    fun theWidgetShowsTheSpeedAndItsWorkerUpdatesIt() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Without recreating views on each update, the shadow would keep the same view object, and
        // the final assertNotSame could not tell whether an update happened.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)

        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.ag6)
        val shown = widgets.getViewFor(id)
        // With no traffic counted yet, the text is the zero byte count and the zero speed joined
        // by one space.
        assertEquals(TrafficMonitor.formatBytes(0) + " " + TrafficMonitor.formatSpeed(0),
            shown.findViewById<TextView>(R.id.prs).text.toString())
        assertEquals(100, shown.findViewById<ProgressBar>(R.id.ju1).max)

        // Hand-built parameters let doWork be called without WorkManager. Their executors run each
        // task at once on the calling thread, and their progress and foreground updaters return
        // futures that never complete.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, { it.run() }, WorkManagerTaskExecutor { it.run() }, WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val result = SpeedWidgetUpdaterWork(app, params).doWork()
        assertTrue(result is ListenableWorker.Result.Success)
        // A different view object for the same id shows the worker sent the widget an update.
        assertNotSame(shown, widgets.getViewFor(id))
    }
}
