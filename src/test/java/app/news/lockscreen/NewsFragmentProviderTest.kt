/*
 * Sets up the news config through ConfigServer and waits for ComponentRegistry's active listener.
 * It then starts a news refresh and runs exactly one main-looper task of it. While that refresh is
 * still pending, DefaultFragmentFactory.checkReady must answer exactly once, and the answer must
 * be false.
 */
package app.news.lockscreen

import android.os.Looper
import app.log.fragment.ComponentRegistry
import app.log.fragment.DefaultFragmentFactory
import app.media.track.ResultCallback
import app.news.manager.NewsCacheManager
import app.onlineconfig.ConfigServer
import app.onlineconfig.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lock screen asks its news tab, through the factory the start installs, whether the news is ready. */
@RunWith(RobolectricTestRunner::class)
class NewsFragmentProviderTest {

    @Before
    fun setUp() {
        ConfigServer.startForApp()
    }

    @After
    fun tearDown() {
        ConfigServer.stopForApp()
    }

    @Test
    fun aReadinessCheckDuringARefreshIsAnsweredNotReady() {
        ConfigServer.call("admin/olcfg", "PUT", """{"msgCfg":{"sdkType":"360","appid":"a1","code":"p1"},"params":{"k":"v"}}""")
        ConfigServer.call("admin/tabs", "PUT", """[{"name":"Tech","c":"tech","available":true}]""")
        SessionManager.update(true)
        assertTrue(ConfigServer.idleUntil(10) { ComponentRegistry.getInstance().activeListener() != null })
        // Draining the queue first means the single task run below is one that load posted.
        shadowOf(Looper.getMainLooper()).idle()

        NewsCacheManager.getInstance().load(null)
        // Running just one task, instead of idling, leaves the refresh unfinished, which is the
        // state under test.
        shadowOf(Looper.getMainLooper()).runOneTask() // the refresh runs up to its fetch of the channels
        val answers = mutableListOf<Boolean>()
        // Every answer the callback receives is collected, so listOf(false) requires exactly one
        // answer that says not ready.
        DefaultFragmentFactory.getInstance().checkReady(ResultCallback { answers.add(it!!) })

        assertEquals(listOf(false), answers)
    }
}
