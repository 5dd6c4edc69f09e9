package app.onlineconfig

import app.base.lib.core.data.db.AppDatabase
import app.core.internal.common.AppProxy
import io.reactivex.rxjava3.schedulers.Schedulers
import net.qiandroiddk.rufctssonar.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** At start the app fetches its online config from the server, signed, and stores it. */
@RunWith(RobolectricTestRunner::class)
class OnlineConfigFetchTest {

    @Before
    fun setUp() = ConfigServer.start()

    @After
    fun tearDown() = ConfigServer.stop()

    @Test
    fun configIsFetchedAtStartAndStored() {
        ConfigServer.call("admin/olcfg", "PUT", """{"appConfig":{"maxRetry":7},"params":{"k1":"v1"}}""")
        RuntimeEnvironment.getApplication() as App
        AppProxy.runPendingInit()

        assertTrue(ConfigServer.idleUntil(10) { SessionManager.getSetting("k1") == "v1" })
        assertEquals(7, SessionManager.getSession()!!.appConfig!!.getMaxRetry())
        assertTrue(ConfigServer.call("admin/olcfg_requests").contains("="))

        val key = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 107)
        assertTrue(ConfigServer.idleUntil(5) {
            AppDatabase.instance.configDao().find(key).subscribeOn(Schedulers.io()).blockingGet()?.config?.contains("v1") == true
        })
    }
}
