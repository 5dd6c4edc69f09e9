/*
 * open() adds the fragment MineTab creates to a plain FragmentActivity, measures its list, lays it
 * out at 1080 by 4000 pixels and idles the main looper for a second. The tests then click rows by
 * adapter position. The settings row must open ContainerTitleActivity, and a row whose feature is
 * off must show only a toast. The profile row logs in against StandInServer and must then show the
 * user's name.
 */
package app.mine.ui

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.ui.container.ContainerTitleActivity
import com.app.main.tab.item.provider.MineTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.time.Duration

/** The "Mine" tab's page: its menu and what an item does. */
@RunWith(RobolectricTestRunner::class)
class MinePageTest {

    private fun open(): Pair<FragmentActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MineTab().createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.mine_list)
        list.measure(0, 0)
        // The fixed layout gives the rows the tests click bound view holders, which
        // findViewHolderForAdapterPosition needs.
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity to list
    }

    @Test
    fun theSettingsItemOpensItsPage() {
        val (activity, list) = open()
        assertEquals(8, list.adapter!!.itemCount)
        // Positions are written as 2 plus a menu index, so 2 + 4 is the fifth menu row after the
        // first two rows, and 2 + 0 is the first.
        list.findViewHolderForAdapterPosition(2 + 4)!!.itemView.performClick()
        assertEquals(ContainerTitleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anItemWhoseFeatureIsOffOnlySaysSo() {
        val (activity, list) = open()
        list.findViewHolderForAdapterPosition(2 + 0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("#67", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }

    @Test
    fun theProfileRowLogsInWithWeChatAndShowsTheName() {
        // Port 0 lets StandInServer choose a free port, and the system property that holds its
        // address is cleared in the finally block.
        System.setProperty("app.server.url", "http://127.0.0.1:${StandInServer.start(0)}/")
        try {
            val (_, list) = open()
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val end = System.currentTimeMillis() + 8000
            fun name() = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvName)?.text?.toString()
            // The login answers asynchronously, so the loop idles the main looper and lays the
            // list out again until the name appears or eight seconds pass.
            while (name() != "WeChat user" && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                list.layout(0, 0, 1080, 4000)
            }
            assertEquals("WeChat user", name())
        } finally {
            StandInServer.stop()
            System.clearProperty("app.server.url")
        }
    }
}
