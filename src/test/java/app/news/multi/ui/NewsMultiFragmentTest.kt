package app.news.multi.ui

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.log.fragment.ComponentRegistry
import app.news.multi.list.AdLoaderApi
import app.onlineconfig.ConfigServer
import app.onlineconfig.SessionManager
import app.view.state.ViewState
import app.webpage.WebPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The news tab: channels and a channel's list from the news server, more on scrolling to the end, an article opens the web page. */
@RunWith(RobolectricTestRunner::class)
class NewsMultiFragmentTest {

    @Before
    fun setUp() {
        ConfigServer.startForApp()
    }

    @After
    fun tearDown() {
        ConfigServer.stopForApp()
    }

    /** Opens the news tab on the server's channels; the available ones become its tabs. */
    private fun openNewsTab(): NewsMultiFragment {
        ConfigServer.call("admin/olcfg", "PUT", """{"msgCfg":{"sdkType":"360","appid":"a1","code":"p1"},"params":{"k":"v"}}""")
        ConfigServer.call("admin/tabs", "PUT", """[{"name":"Tech","c":"tech","available":true},{"name":"Off","c":"off","available":false},{"name":"Ent","c":"ent","available":true}]""")
        SessionManager.update(true)
        assertTrue(ConfigServer.idleUntil(10) { ComponentRegistry.getInstance().activeListener() != null })

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fragment = NewsMultiFragment()
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(ConfigServer.idleUntil(10) { fragment.pagerAdapter.count == 2 })
        return fragment
    }

    @Test
    fun channelsAndListLoadMoreAndOpenAnArticle() {
        val news = (1..20).joinToString(",") { """{"title":"T$it","from":"S","url":"http://news/$it"}""" }
        ConfigServer.call("admin/news", "PUT", """{"tech":{"data":[$news]}}""")
        val fragment = openNewsTab()

        // the available channels become tabs, and the first channel's list shows
        assertEquals(listOf("Tech", "Ent"), fragment.pagerAdapter.items!!.map { it.first })
        val page = { fragment.childFragmentManager.fragments.filterIsInstance<AdLoaderApi>().first() }
        assertTrue(ConfigServer.idleUntil(10) { fragment.childFragmentManager.fragments.isNotEmpty() && page().items.size == 20 })
        assertEquals("T1", (page().items[0] as ViewState).badge)

        // scrolling to the end loads the next page
        val list = page().view as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.scrollBy(0, 100000)
        assertTrue(ConfigServer.idleUntil(10) { page().items.size == 40 })

        // an article opens in the web page
        list.scrollToPosition(0)
        list.layout(0, 0, 480, 800)
        val title = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(app.news.R.id.title)
        assertEquals("T1", title.text.toString())
        title.performClick()
        val started = shadowOf(fragment.requireActivity().application).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aFailedReloadKeepsTheLoadedChannels() {
        val fragment = openNewsTab()

        // the server goes away and the channels are asked for again: the loaded channels stay
        ConfigServer.stop()
        var answered = false
        (fragment.viewModel as NewsMultiViewModel).pages.observe(fragment.viewLifecycleOwner) { answered = true }
        answered = false
        fragment.requestTabs()
        assertTrue(ConfigServer.idleUntil(10) { answered })
        assertEquals(listOf("Tech", "Ent"), fragment.pagerAdapter.items?.map { it.first })
    }
}
