/*
 * Fills the news cache from ConfigServer with a single channel, Tech, and then changes the
 * server's channel list to Other before opening NewsMultiFragment. The fragment's pager must
 * settle on the one cached Tech channel. This shows the tab serves the cache, not the changed
 * server list, while the news source is unchanged.
 */
package app.news.manager

import androidx.appcompat.app.AppCompatActivity
import app.log.fragment.ComponentRegistry
import app.news.multi.ui.NewsMultiFragment
import app.onlineconfig.ConfigServer
import app.onlineconfig.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Channels cached by the news cache serve the news tab while the news source is the one they came from. */
@RunWith(RobolectricTestRunner::class)
class NewsCacheManagerTest {

    @Before
    fun setUp() {
        ConfigServer.startForApp()
    }

    @After
    fun tearDown() {
        ConfigServer.stopForApp()
    }

    @Test
    fun theNewsTabShowsTheCachedChannels() {
        ConfigServer.call("admin/olcfg", "PUT", """{"msgCfg":{"sdkType":"360","appid":"a1","code":"p1"},"params":{"k":"v"}}""")
        ConfigServer.call("admin/tabs", "PUT", """[{"name":"Tech","c":"tech","available":true}]""")
        ConfigServer.call("admin/news", "PUT", """{"tech":{"data":[{"title":"T1","url":"http://news/1"}]}}""")
        SessionManager.update(true)
        assertTrue(ConfigServer.idleUntil(10) { ComponentRegistry.getInstance().activeListener() != null })
        // refreshNews suspends, so runBlocking waits for it, and it must return true for the cache
        // to count as filled.
        assertTrue(runBlocking { NewsCacheManager.getInstance().refreshNews() })

        // the server's channels change; the tab still lists the cached ones
        ConfigServer.call("admin/tabs", "PUT", """[{"name":"Other","c":"other","available":true}]""")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup, so the views created during setup use a
        // MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = NewsMultiFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The pager fills asynchronously, so its count is polled, and a count of exactly 1 rules
        // out the Other channel having been added.
        assertTrue(ConfigServer.idleUntil(10) { fragment.pagerAdapter.count == 1 })
        assertEquals("Tech", fragment.pagerAdapter.items!![0].first)
    }
}
