package net.qiandroiddk.rufctssonar

import android.content.Context
import android.os.Looper
import app.core.internal.common.AnalyticsSink
import app.core.internal.common.AppProxy
import app.core.internal.common.PrefsReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.crash.CrashHandler
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The program's start: the Application, its app delegate and AppProxy's init, as the manifest starts them. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    // The start installs the app's crash handler, which ends the process: work the app starts in the background can fail
    // on this host, so such failures go to the JVM's own handler instead of ending the test run.
    @Before
    fun restoreUncaughtHandler() = Thread.setDefaultUncaughtExceptionHandler(CrashHandler.previousHandler)

    private fun logText(app: Context): String =
        app.filesDir.listFiles { f: File -> f.name.endsWith(".xlog") }.orEmpty().joinToString("\n") { it.readText() }

    private fun idleUntil(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    @Test
    fun startLogsToTheLogFileReportsItsEventsAndRunsTheDeferredTask() {
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue("the start's log line is in filesDir/*.xlog", logText(app).contains("#159"))

        AppProxy.runPendingInit()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AnalyticsSink.events.map { it.first }.containsAll(listOf("#73", "#182", "#97", "#27")))
        // the SDK config workers' state, with no result yet
        assertNull(AppProxy.businessConfig())

        assertTrue("the launch timing job runs after its 3 s delay", idleUntil(8) { AppProxy.launched.get() })
        assertTrue(logText(app).contains("#215"))
    }

    @Test
    fun theLaunchRecordSurvivesARestart() {
        val app = RuntimeEnvironment.getApplication() as App
        AppProxy.runPendingInit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, PrefsReader.readSnapshot().count)
        val firstLaunch = AppProxy.launchTimeRecord().blockingGet()
        assertNotEquals(-1L, firstLaunch)

        AppProxy.started = false
        val again = App()
        ReflectionHelpers.callInstanceMethod<Any>(again, "attach",
            ReflectionHelpers.ClassParameter.from(Context::class.java, app.baseContext))
        again.onCreate()
        AppProxy.runPendingInit()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, PrefsReader.readSnapshot().count)
        assertEquals(firstLaunch, AppProxy.launchTimeRecord().blockingGet())
    }
}
