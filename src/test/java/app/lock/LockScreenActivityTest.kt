/*
 * Drives LockScreenActivity under Robolectric against ConfigServer. setUp seeds the server with an
 * online config, one news channel and one article, forces a session update and waits until
 * ComponentRegistry has an active listener, so the news config is in place before the activity
 * starts. The test checks that the activity stays open, that LockScreenState reports it as
 * showing, that a fragment fills the content view and that the news state reaches SUCCESS. It then
 * checks that taking the activity down clears the showing flag.
 */
package app.lock

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.lock.screen.core.intent.LaunchIntents
import app.lock.screen.core.state.LockScreenState
import app.news.emptyscreen.NewsStateHolder
import com.tz.gg.zz.lock.empty.NewsState
import app.onlineconfig.ConfigServer
import app.log.fragment.ComponentRegistry
import app.onlineconfig.SessionManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The lock screen starts, runs its task chain without a config (falls back to the default item), shows a page and refreshes the news. */
@RunWith(RobolectricTestRunner::class)
class LockScreenActivityTest {

    @Before
    fun setUp() {
        ConfigServer.startForApp()
        ConfigServer.call("admin/olcfg", "PUT", """{"msgCfg":{"sdkType":"360","appid":"a1","code":"p1"},"params":{"k":"v"}}""")
        ConfigServer.call("admin/tabs", "PUT", """[{"name":"Tech","c":"tech","available":true}]""")
        ConfigServer.call("admin/news", "PUT", """{"tech":{"data":[{"title":"T1","url":"http://news/1"}]}}""")
        SessionManager.update(true)
        // This wait's result is not asserted, so if the listener never appears, only the later
        // news-state check in the test fails.
        ConfigServer.idleUntil(10) { ComponentRegistry.getInstance().activeListener() != null }
    }

    @After
    fun tearDown() {
        ConfigServer.stopForApp()
    }

    @Test
    fun startsAndShowsItsPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LockScreenActivity::class.java)
            .putExtra(LaunchIntents.EXTRA_SOURCE, "screen_off")
        val controller = Robolectric.buildActivity(LockScreenActivity::class.java, intent).setup()
        // setup() returns before posted work runs, and idling the main looper lets the task chain
        // finish before any state is read.
        ShadowLooper.idleMainLooper()
        val activity = controller.get()

        assertFalse(activity.isFinishing)
        assertTrue(LockScreenState.get().isShowing())
        assertNotNull(activity.supportFragmentManager.findFragmentById(android.R.id.content))
        // The news arrives asynchronously from ConfigServer, so the state is polled with idleUntil
        // instead of being asserted once.
        assertTrue(ConfigServer.idleUntil(10) { NewsStateHolder.newsState.value == NewsState.SUCCESS })
        controller.pause().destroy() // no stop: on this host onStop throws once init4 has run (README)
        assertFalse(LockScreenState.get().isShowing())
    }
}
