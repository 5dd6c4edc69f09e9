/*
 * Checks what starting the Robolectric Application leaves in place: the banner loaders' filters,
 * the app-state monitor's registration and listener, the service locator's ad service and the
 * forwarding logger's delegate. It also checks that an error logged through LogLevel.AD carries
 * its exception's text into the xlog writer. Each test first calls
 * RuntimeEnvironment.getApplication(), so the start has run before anything is read.
 */
package app.core.init

import ad.loader.banner.BannerAdLoader
import ad.loader.banner.BannerLoader
import app.executor.AppStateMonitor
import app.init5.FlagChecker
import app.monitor.DelayedTaskRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import core.common.util.service.locator.ServiceLocator
import core.sdk.ad.log.SdkLogger
import core.sdk.ad.service.SdkService
import app.log.ForwardingLogger
import ad.loader.banner.LogLevel
import com.tencent.mars.xlog.Log
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Application's start hands its init callbacks their steps: banner filters set, app-state monitor registered, ad SDK set up. */
@RunWith(RobolectricTestRunner::class)
class AppCallbacksTest {

    @Test
    fun theStartRunsTheInitCallbacks() {
        RuntimeEnvironment.getApplication()
        // filter is nullable, so the !! fails the test with a NullPointerException if the start
        // never set it. A false result means banners are not filtered out.
        assertFalse("an unflagged device loads banners", BannerLoader.getInstance().filter!!())
        assertSame(FlagChecker, BannerAdLoader.getInstance().loadFilter)
        assertTrue(AppStateMonitor.instance.registered.get())
        assertTrue(AppStateMonitor.instance.listeners.any { it is DelayedTaskRunner })
        assertTrue("the ad SDK's service is set up", ServiceLocator.instance.service is SdkService)
        assertTrue(ForwardingLogger.instance.delegate is SdkLogger)
    }

    @Test
    fun anErrorLoggedWithItsExceptionKeepsItsStackTrace() {
        RuntimeEnvironment.getApplication()
        val lines = ArrayList<String>()
        // The log implementation is replaced by one that keeps only the message text, so the check
        // sees exactly what LogLevel.AD handed to the writer.
        Log.setLogImp(object : Log.LogImp {
            override fun appenderOpen(level: Int, mode: Int, cacheDir: String?, logDir: String?, nameprefix: String?, cacheDays: Int) {}
            override fun appenderClose() {}
            override fun appenderFlush(isSync: Boolean) {}
            override fun setConsoleLogOpen(isOpen: Boolean) {}
            override fun write(level: Int, tag: String?, msg: String?) { lines.add(msg.orEmpty()) }
            override fun getLogLevel() = 0
        })
        LogLevel.AD.error("load", "failed", IllegalStateException("no fill"))
        assertTrue(lines.any { it.contains("IllegalStateException: no fill") })
    }
}
