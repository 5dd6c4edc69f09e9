/*
 * Checks that scheduling ATOnlineUpdateWork, with no config result held yet, leads to the config
 * server's setting reaching SessionManager. ConfigServer is started before each test and stopped
 * after it. The test also gives the device a validated network and makes WorkManager build fresh
 * instances before scheduling.
 */
package com.tz.gg.appproxy.at.work

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import app.diagnostics.handlers.ProxyScheduler
import app.onlineconfig.ConfigServer
import app.onlineconfig.SessionManager
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/** The online-config retry worker: without a config it has the config fetched. */
@RunWith(RobolectricTestRunner::class)
class ATOnlineUpdateWorkTest {

    @Before
    fun setUp() = ConfigServer.start()

    @After
    fun tearDown() = ConfigServer.stop()

    @Test
    fun withoutAConfigTheWorkerHasItFetched() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        // A validated active network satisfies any network constraint WorkManager puts on the
        // work.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Clearing the delegate and the static WorkManager and Trackers instances makes the next
        // WorkManager use build new ones that see the network set above.
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        ReflectionHelpers.setStaticField(Trackers::class.java, "sInstance", null)
        // The server is given a config whose params hold atk = "1", the value checked at the end.
        ConfigServer.call("admin/olcfg", "PUT", """{"params":{"atk":"1"}}""")
        // No result is held yet, so the worker starts from the state without a config.
        assertNull(ProxyScheduler.takeResult())

        ATOnlineUpdateWork.schedule(app, 0)

        // Polls through ConfigServer.idleUntil, with 15 as its limit, until the fetched setting
        // reads "1".
        assertTrue(ConfigServer.idleUntil(15) { SessionManager.getSetting("atk") == "1" })
    }
}
