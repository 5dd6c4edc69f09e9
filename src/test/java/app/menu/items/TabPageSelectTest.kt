/*
 * Seeds ConfigServer with two tabs, of types 101 and 1000, and waits until SessionManager has the
 * tabs setting. It then starts MainActivity directly and selects the second tab. Events already
 * recorded for #161 are cleared first, so the AnalyticsSink check passes only if the selection
 * itself reports the event.
 */
package app.menu.items

import android.os.Looper
import app.core.internal.common.AnalyticsSink
import app.main.MainActivity
import app.onlineconfig.ConfigServer
import app.onlineconfig.SessionManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Selecting a tab of the main screen reports it through the tab's own page (app/menu/items). */
@RunWith(RobolectricTestRunner::class)
class TabPageSelectTest {

    @Before
    fun setUp() = ConfigServer.start()

    @After
    fun tearDown() = ConfigServer.stop()

    @Test
    fun selectingTheMineTabReportsItsPage() {
        val tabs = "{\\\"tabs\\\":[{\\\"type\\\":101},{\\\"type\\\":1000}],\\\"defaultIndex\\\":101}"
        ConfigServer.call("admin/olcfg", "PUT", """{"params":{"tabs":"$tabs","tabLimit":"0"}}""")
        SessionManager.update(true)
        // MainActivity is built only once the tabs setting has arrived from the refresh.
        assertTrue(ConfigServer.idleUntil(10) { SessionManager.getSetting("tabs").isNotEmpty() })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        AnalyticsSink.clearEvents("#161")

        main.tabLayout().getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AnalyticsSink.events.any { it.first == "#161" })
    }
}
