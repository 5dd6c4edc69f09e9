/*
 * Starts a local config server, loads it with an online config and a two-item hot feed, and checks
 * that ListPageFragment's adapter fills with those two items.
 */
package app.feed.listing.events

import androidx.appcompat.app.AppCompatActivity
import app.client.ui.feed.binding.ListPageBinding
import app.log.fragment.ComponentRegistry
import app.onlineconfig.ConfigServer
import app.onlineconfig.SessionManager
import app.view.state.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The feed list page: the hot feed from the news server fills its list, which ends in the load state. */
@RunWith(RobolectricTestRunner::class)
class ListPageFragmentTest {

    @Before
    fun setUp() {
        // Started before and stopped after each test, so the server is not left running into the
        // next one.
        ConfigServer.startForApp()
    }

    @After
    fun tearDown() {
        ConfigServer.stopForApp()
    }

    @Test
    fun showsTheHotFeed() {
        // The PUT calls load the server with the responses the app will fetch: a message config
        // with params, then two feed items titled T1 and T2.
        ConfigServer.call("admin/olcfg", "PUT", """{"msgCfg":{"sdkType":"360","appid":"a1","code":"p1"},"params":{"k":"v"}}""")
        ConfigServer.call("admin/qihoo", "PUT", """{"data":[{"title":"T1","url":"http://news/1"},{"title":"T2","url":"http://news/2"}]}""")
        SessionManager.update(true)
        // The page is built only after ComponentRegistry has an active listener, with a limit of
        // 10 on the wait.
        assertTrue(ConfigServer.idleUntil(10) { ComponentRegistry.getInstance().activeListener() != null })

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup(), so the page's views inflate under a
        // Material theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = ListPageFragment.newInstance(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertTrue(ConfigServer.idleUntil(10) { fragment.pagerAdapter.o0oooO0o_4.size == 2 })
        assertEquals(listOf("T1", "T2"), fragment.pagerAdapter.o0oooO0o_4.map { (it as ViewState).badge })
        // Two feed items plus one more row gives 3. The refresh layout must have stopped
        // refreshing.
        assertEquals(3, fragment.pagerAdapter.itemCount)
        assertFalse((fragment.binding as ListPageBinding).refreshLayout.isRefreshing)
    }
}
