/*
 * Drives the online-config flow against ConfigServer. Each test seeds the server's olcfg route and
 * triggers a fetch through AppProxy.runPendingInit or SessionManager.update. It then polls with
 * ConfigServer.idleUntil, which idles the main looper, until SessionManager's settings and the row
 * stored in AppDatabase under key reflect the server's answer. setUp and tearDown start and stop
 * the server around every test. The three tests cover a first fetch, the refetch of a stale stored
 * row, and a failing fetch that leaves the stored row and settings in place.
 */
package app.onlineconfig

import app.base.lib.core.data.db.AppDatabase
import app.base.lib.core.data.db.ConfigEntity
import app.core.internal.common.AnalyticsSink
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import app.core.internal.common.AppProxy
import app.tabs.TabsHelper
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

/** The online config: fetched at start, signed, and stored; refreshed when stale; kept when the server fails. */
@RunWith(RobolectricTestRunner::class)
class OnlineConfigFetchTest {

    @Before
    fun setUp() = ConfigServer.start()

    @After
    fun tearDown() = ConfigServer.stop()

    /**
     * The row key is computed once per test instance by this call; stored() and the stale-row
     * insert both use it, so they address the same row.
     */
    private val key = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 107)

    /**
     * Reads the stored config text on the io scheduler and blocks for it; the safe call gives null
     * when the lookup yields no entity.
     */
    private fun stored(): String? =
        AppDatabase.instance.configDao().find(key).subscribeOn(Schedulers.io()).blockingGet()?.config

    @Test
    fun configIsFetchedAtStartAndStored() {
        ConfigServer.call("admin/olcfg", "PUT", """{"appConfig":{"maxRetry":7},"params":{"k1":"v1"},"userConfig":{"tab1":{"type":"news","promoteId":"p1"}}}""")
        // The cast fails the test early if the Robolectric application is not the app's App class.
        RuntimeEnvironment.getApplication() as App
        // Clearing started lets runPendingInit run the start-up init again within this same
        // process.
        AppProxy.started = false
        AppProxy.runPendingInit()

        assertTrue(ConfigServer.idleUntil(10) { SessionManager.getSetting("k1") == "v1" })
        assertEquals(7, SessionManager.getSession()!!.appConfig!!.getMaxRetry())
        assertEquals("p1", TabsHelper.findTabByType("news")!!.promoteId)
        // The server's request log must show at least one key=value parameter on the config
        // request.
        assertTrue(ConfigServer.call("admin/olcfg_requests").contains("="))
        // The database row is polled on its own, since it may be written after the setting is
        // already visible.
        assertTrue(ConfigServer.idleUntil(5) { stored()?.contains("v1") == true })
        // the fetched bundle is handed on by ConfigConsumer (its post's path is hidden: the server keeps it in "posts")
        assertTrue(ConfigServer.call("admin/posts").contains("v1"))
    }

    @Test
    fun aStaleStoredConfigIsFetchedAgain() {
        ConfigServer.call("admin/olcfg", "PUT", """{"params":{"k2":"new"}}""")
        // The timestamp is set 46 minutes back so the row is old enough to count as stale for
        // update(false).
        val old = ConfigEntity(key, """{"params":{"k2":"old"}}""", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(46))
        Completable.fromAction { AppDatabase.instance.configDao().insert(old) }.subscribeOn(Schedulers.io()).blockingAwait()

        // update(false) goes through the stale check; the assertions expect the stored "old" value
        // to be replaced by "new".
        SessionManager.update(false)

        assertTrue(ConfigServer.idleUntil(10) { SessionManager.getSetting("k2") == "new" })
        assertTrue(ConfigServer.idleUntil(5) { stored()?.contains("new") == true })
    }

    @Test
    fun aServerErrorIsReportedAndTheStoredConfigKept() {
        ConfigServer.call("admin/olcfg", "PUT", """{"params":{"k4":"kept"}}""")
        // The first round stores "kept", so there is a stored config for the failing round to
        // leave untouched.
        SessionManager.update(true)
        assertTrue(ConfigServer.idleUntil(10) { stored()?.contains("kept") == true })

        // This PUT replaces the seeded config; the assertions below expect the following fetch to
        // fail with a reported 404.
        ConfigServer.call("admin/olcfg", "PUT", "")
        SessionManager.update(true)

        // ApiResponseException reported with the server's code
        assertTrue(ConfigServer.idleUntil(10) { AnalyticsSink.events.any { it.second.values.contains("#171" + 404) } })
        // After the failure both the in-memory setting and the stored row still hold "kept".
        assertEquals("kept", SessionManager.getSetting("k4"))
        assertTrue(stored()!!.contains("kept"))
    }
}
