package app.splash.ad

import ad.adPlaceholder
import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ad.loader.banner.AdManager
import ad.loader.banner.BannerLoader
import app.ad.dialog.AdDialogFragment
import app.ad.impl.AdManagerImpl
import app.main.MainActivity
import app.media.track.AdRequestContext
import app.onlineconfig.AppSession
import app.onlineconfig.ConfigServer
import app.settings.store.SettingsStore
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.openlib.ui.SimpleStartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * The launcher's splash step with the ad SDK's config from the server: the start fetches the ad positions, the splash
 * ad shows and then hands on to the main screen, and a game page's award video plays under the same keys.
 */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {

    // A returning user (consent given, permissions granted) goes straight to the SDK-prepare step, which the SDK's
    // pending request and a config refresh end at once, and then to the splash step.
    @Before
    fun returningUser() {
        BannerLoader.instance().pending.onNext(AdRequestContext())
        AppSession.refreshTimes.onNext(System.currentTimeMillis())
        SettingsStore.getInstance().writeLongFirst(1L)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        AdManager.instance.delegate = AdManagerImpl()
    }

    @After
    fun tearDown() = SettingsStore.getInstance().writeLongFirst(0L)

    companion object {
        // The ad SDK fetches its config as the Application starts: the server holds it before.
        @BeforeClass
        @JvmStatic
        fun sdkConfigOnTheServer() {
            ConfigServer.base = "http://127.0.0.1:${StandInServer.start(0)}/"
            System.setProperty("app.server.url", ConfigServer.base)
            ConfigServer.call("admin/sdkcfg", "PUT", """{"positions":[{"name":"#157","type":"#251","networks":"#157"},
                {"name":"#186","type":"#251","networks":"#186"}]}""")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = ConfigServer.stopForApp()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start() = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get().also { idle() }

    @Test
    fun theServersAdPositionsShowTheSplashAdAndTheAwardVideo() {
        val startup = start()
        val splash = startup.supportFragmentManager.findFragmentByTag("splash") as SplashAdFragment
        assertTrue(ConfigServer.idleUntil(10) { adPlaceholder(splash.requireView()) != null })
        assertNull(shadowOf(startup).nextStartedActivity)

        adPlaceholder(splash.requireView())!!.performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(startup).nextStartedActivity.component?.className)
        assertNull(startup.supportFragmentManager.findFragmentByTag("splash"))

        // the scratch card's award video: the award comes once the video is closed
        val page = ARouter.getInstance().build("/mirorio/pages/home").navigation() as MirorioFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.viewModel.adAwardEvent.value = GameAwardType.GOLD
        idle()
        val ad = page.childFragmentManager.fragments.filterIsInstance<AdDialogFragment>().single()
        assertNull(page.viewModel.awardEvent.value)
        adPlaceholder(ad.dialog!!.window!!.decorView)!!.performClick()
        assertEquals(GameAwardType.GOLD, page.viewModel.awardEvent.value)
    }
}
