package app.proxy.work.schedule

import app.core.internal.common.AnalyticsSink
import app.core.internal.common.AppProxy
import app.onlineconfig.ConfigServer.idleUntil
import com.support.core.common.store.counter.DownloadHost
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import net.qiandroiddk.rufctssonar.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.crash.CrashHandler
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.util.ReflectionHelpers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The workers that the start schedules run on WorkManager and do their work. */
@RunWith(RobolectricTestRunner::class)
class WorkSchedulerTest {

    // The start installs the app's crash handler, which ends the process: work the app starts in the background can fail
    // on this host, so such failures go to the JVM's own handler instead of ending the test run.
    @Before
    fun restoreUncaughtHandler() = Thread.setDefaultUncaughtExceptionHandler(CrashHandler.previousHandler)

    @Test
    fun theStartSchedulesTheWorkersAndTheyRun() {
        val app = RuntimeEnvironment.getApplication() as App
        // a device on a working network (WorkManager waits for a validated one)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // a fresh start: WorkManager and AppProxy's init as on a new process
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        ReflectionHelpers.setStaticField(Trackers::class.java, "sInstance", null)
        AppProxy.started = false
        AnalyticsSink.clearEvents(AliveStWork.logPrefix)
        AnalyticsSink.clearEvents("#69")
        AppProxy.runPendingInit()

        assertTrue(idleUntil(15) {
            AnalyticsSink.events.any { it.first == AliveStWork.logPrefix } &&
                AnalyticsSink.events.any { it.first == "#69" }
        })
        assertEquals(1, DownloadHost.getRecord(AppAliveWork.key)?.count)
    }
}
