package app.ads.network

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.network.databinding.LayoutTabNewsFeedListBinding
import app.ads.network.feed.list.databinding.NewsFeedBinding
import app.onlineconfig.ConfigServer
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The news feed tab page: the active channels from the news server become tabs, and a channel's page (the news list) lists its items. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTabFragmentTest {

    @Before
    fun setUp() {
        ConfigServer.startForApp()
    }

    @After
    fun tearDown() {
        ConfigServer.stopForApp()
    }

    @Test
    fun activeChannelsBecomeTabsAndTheFirstChannelListsItsItems() {
        // a channel is active when its status is the value the code compares with (the hidden-string placeholder)
        ConfigServer.call("admin/tabs", "PUT", """[{"name":"A","c":"1","status":"#110"},{"name":"B","c":"2","status":"0"},{"name":"C","c":"3","status":"#110"}]""")
        ConfigServer.call("admin/news", "PUT", """{"1":{"res":[{"t":"T1"},{"t":"T2"}],"version":"1"}}""")

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = NewsFeedTabFragment().apply { dataSource = FeedRepository("1") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val tabs = (fragment.binding as LayoutTabNewsFeedListBinding).tabLayout
        assertTrue(ConfigServer.idleUntil(10) { tabs.tabCount == 2 })
        assertEquals(listOf("A", "C"), (0 until 2).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })

        val page = { fragment.childFragmentManager.fragments.filterIsInstance<ContentPageFragment>().firstOrNull() }
        val rows = { ((page()?.mBinding as NewsFeedBinding?)?.recyclerView?.adapter as MultiTypeAdapter?)?.items.orEmpty() }
        assertTrue(ConfigServer.idleUntil(10) { rows().size >= 2 })
        // the list asks for the next page while it does not fill the page; the server's channel has one page
        assertEquals(listOf("T1", "T2"), rows().take(2).map { (it as CardModel).hint.toString() })
        assertEquals("1", page()!!.category.code)
    }
}
