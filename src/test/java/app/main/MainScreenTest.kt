/*
 * Runs the launcher path end to end under Robolectric. SimpleStartupActivity shows WelcomeDialog
 * and the test confirms it. The test then waits until SessionManager holds the tabs and tabLimit
 * that this test put on ConfigServer, and builds MainActivity from the intent the launcher
 * started. Most tests share this path through launch and mainScreen, then check the tab titles,
 * the selected tab, the tab pages, the home-key broadcast, a deep link and a local broadcast. The
 * last two tests exercise TabBadgeView on its own in a plain FragmentActivity.
 */
package app.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui.tab.badge.TabBadgeView
import androidx.fragment.app.FragmentActivity
import app.core.internal.common.AppProxy
import app.onlineconfig.ConfigServer
import app.onlineconfig.SessionManager
import app.settings.store.SettingsStore
import app.welcome.dialog.WelcomeDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.hub.core.mode.switcher.ModelSwitcher
import com.mc.cpyr.lib_common.utils.Model
import com.alibaba.android.arouter.exception.HandlerException
import com.tz.gg.pipe.web.EmbedWebFragment
import com.vellafen.openlib.ui.SimpleStartupActivity
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The launcher's chain to the main screen, whose tabs the online config names; the main screen's jobs. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /** Each test's App starts the app's init afresh (it runs once per process otherwise). */
    @Before
    fun setUp() {
        ConfigServer.start()
        AppProxy.started = false
    }

    /** The consent is kept in a process-wide store: forget it, as a new install would. */
    @After
    fun tearDown() {
        ConfigServer.stop()
        SettingsStore.getInstance().writeLongFirst(0L)
    }

    /**
     * Reads the text of every tab in order, so tests can compare the visible tab list with the
     * config.
     */
    private fun tabTitles(main: MainActivity) = main.tabLayout().let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Launches as a new user who agrees to the terms; returns the main screen that the launcher opens. */
    private fun launch(params: String, limit: String, data: Uri? = null): MainActivity =
        mainScreen(params, limit, data).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Returns a controller that has not been set up, so the caller runs setup itself, and
     * tab501ShowsItsEmbeddedWebPage uses this to catch the exception setup throws.
     */
    private fun mainScreen(params: String, limit: String, data: Uri?): ActivityController<MainActivity> {
        // The params string becomes the whole params object of the online config on ConfigServer.
        ConfigServer.call("admin/olcfg", "PUT", """{"params":$params}""")
        // The permissions are granted before the launcher starts, so its checks see them as
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val startup = Robolectric.buildActivity(SimpleStartupActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SimpleStartupActivity::class.java).setData(data)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one WelcomeDialog is showing, and clicking its
        // confirm button is the new user's consent.
        startup.supportFragmentManager.fragments.filterIsInstance<WelcomeDialog>().single()
            .binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // this test's config, not the one the previous test left in the process
        val tabs = org.json.JSONObject(params).getString("tabs")
        // Both settings must match, because several tests share the same tabs string and only
        // tabLimit, "0" or "1", tells their configs apart.
        assertTrue(ConfigServer.idleUntil(10) { SessionManager.getSetting("tabLimit") == limit && SessionManager.getSetting("tabs") == tabs })
        // Advancing the looper clock by 15 seconds lets the launcher's delayed steps run before
        // its next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15))
        val next = shadowOf(startup).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The controller is built from the launcher's own intent, so MainActivity receives the
        // data and extras the launcher passed.
        return Robolectric.buildActivity(MainActivity::class.java, next)
    }

    /**
     * The JSON is escaped twice because it travels as a string value inside the params JSON that
     * launch sends. Types 101, 100 and 1000 give three tabs, and only the third carries flag 1.
     * defaultIndex and limitedDefaultIndex name tab types, not positions: 100 selects position 1
     * and 101 selects position 0.
     */
    private val tabs = "{\\\"tabs\\\":[{\\\"type\\\":101},{\\\"type\\\":100,\\\"title\\\":\\\"Wheel\\\"},{\\\"type\\\":1000,\\\"flag\\\":1}]," +
        "\\\"defaultIndex\\\":100,\\\"limitedDefaultIndex\\\":101}"

    @Test
    fun firstLaunchGoesFromTheConsentToTheMainScreenWithTheConfiguredTabs() {
        val main = launch("""{"tabs":"$tabs","tabLimit":"0"}""", "0")
        // Only type 100 gets its title from the config, "Wheel", and defaultIndex 100 selects that
        // tab at position 1.
        assertEquals(listOf("刮卡", "Wheel", "我的"), tabTitles(main))
        assertEquals(1, main.tabLayout().selectedTabPosition)
    }

    @Test
    fun theLimitedModeHidesTheFlaggedTabs() {
        val main = launch("""{"tabs":"$tabs","tabLimit":"1"}""", "1")
        // With tabLimit "1" the flagged type-1000 tab drops out and limitedDefaultIndex 101
        // selects position 0.
        assertEquals(listOf("刮卡", "Wheel"), tabTitles(main))
        assertEquals(0, main.tabLayout().selectedTabPosition)
    }

    @Test
    fun selectingATabShowsItsPage() {
        val main = launch("""{"tabs":"$tabs","tabLimit":"0"}""", "0")
        main.tabLayout().getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, main.viewPager().currentItem)
        // Only the selected page's fragment may be resumed, and the other page stays created but
        // not resumed.
        assertTrue(main.tabsManager.adapter.tabs[0].fragment!!.isResumed)
        assertTrue(!main.tabsManager.adapter.tabs[1].fragment!!.isResumed)
    }

    @Test
    fun tab501ShowsItsEmbeddedWebPage() {
        val web = "{\\\"tabs\\\":[{\\\"type\\\":101},{\\\"type\\\":501}],\\\"defaultIndex\\\":101}"
        val screen = mainScreen("""{"tabs":"$web","tabLimit":"0"}""", "0", null)
        // the page (made at once) gets its route's arguments, injects them and then stops at the hidden route of the web page it embeds
        val stop = runCatching { screen.setup() }.exceptionOrNull()
        // setup must throw HandlerException, and even so the type-501 page must already be added,
        // with a view and arguments.
        assertTrue(stop is HandlerException)
        val page = screen.get().tabsManager.adapter.tabs[1].fragment as EmbedWebFragment
        assertTrue(page.isAdded && page.view != null && page.arguments != null)
    }

    @Test
    fun theHomeKeyClosesThePages() {
        val main = launch("""{"tabs":"$tabs","tabLimit":"0"}""", "0")
        // The close-system-dialogs broadcast with reason "homekey" is the signal that must finish
        // the main screen.
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aDeepLinkSwitchesToItsGameAndAnnouncesIt() {
        val announced = ArrayList<String>()
        // The action is computed at run time, and the receiver records each broadcast of it so the
        // test can require exactly one announcement.
        val action = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 26)
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { announced.add(intent!!.action!!) }
        }, IntentFilter(action))
        // The suffix of the game deep link is computed at run time, and this link must switch
        // ModelSwitcher to LOTTERY.
        val lottery = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 250)
        launch("""{"tabs":"$tabs","tabLimit":"0"}""", "0", Uri.parse("app://open/game$lottery"))
        assertEquals(Model.LOTTERY, ModelSwitcher.current)
        assertEquals(listOf(action), announced)
    }

    @Test
    fun aLocalBroadcastSwitchesTheTab() {
        // Type 101 is the default at position 0, and the broadcast must move the selection to the
        // type-300 tab at position 1.
        val tools = "{\\\"tabs\\\":[{\\\"type\\\":101},{\\\"type\\\":300}],\\\"defaultIndex\\\":101}"
        val main = launch("""{"tabs":"$tools","tabLimit":"0"}""", "0")
        assertEquals(0, main.tabLayout().selectedTabPosition)
        // The action is computed at run time and is expected to select the tools tab.
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 164)))
        // tab 300 opens the tools grid by its route; as it is shown it stops at the camera's hidden service name
        fun page() = main.supportFragmentManager.fragments.filterIsInstance<ToolsFragment>().singleOrNull()
        // Polls for up to ten seconds of wall-clock time, and runCatching lets the loop keep
        // idling past the exception raised while the tools page is shown.
        val end = System.currentTimeMillis() + 10_000
        while ((main.tabLayout().selectedTabPosition != 1 || page() == null) && System.currentTimeMillis() < end) {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            Thread.sleep(20)
        }
        assertEquals(1, main.tabLayout().selectedTabPosition)
        // The tools grid must list eight items.
        assertEquals(8, page()!!.adapter.items.size)
    }

    @Test
    fun aTabsCountSetBeforeTheTabShowsIsShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The count is set before the view is attached, and it must still be visible once the view
        // is attached.
        val badge = TabBadgeView(activity).apply { setBadge(3) }
        activity.setContentView(badge)
        val count = badge.findViewById<TextView>(net.qiandroiddk.rufctssonar.R.id.badge_text)
        assertEquals(View.VISIBLE, count.visibility)
        assertEquals("3", count.text.toString())
    }

    @Test
    fun aTabShownAgainHoldsOneCopyOfItsContent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val badge = TabBadgeView(activity)
        activity.setContentView(badge)
        // Detaching the badge and attaching it again must not add its content a second time, so
        // childCount stays 1.
        activity.setContentView(View(activity))
        activity.setContentView(badge)
        assertEquals(1, badge.childCount)
    }
}
