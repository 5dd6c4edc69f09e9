package app.splash.ad

import ad.adPlaceholder
import android.Manifest
import android.os.Looper
import ad.loader.banner.AdManager
import ad.loader.banner.BannerLoader
import app.ad.api.loader.base.AdConfigManager
import app.ad.config.AdKey
import app.ad.config.AdKeyList
import app.ad.impl.AdManagerImpl
import app.core.ad.event.AdEventBus
import app.main.MainActivity
import app.media.track.AdRequestContext
import app.media.track.KeyValuePair
import app.onlineconfig.AppSession
import app.settings.store.SettingsStore
import com.vellafen.openlib.ui.SimpleStartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher's splash step: the splash ad shows and then hands on to the main screen, also when it times out. */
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start() = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get().also { idle() }

    @Test
    fun theSplashAdShowsAndClosingItOpensTheMainScreen() {
        AdConfigManager.getInstance().adKeyList = AdKeyList(listOf(AdKey("#157", "#251", "#157")))
        val startup = start()
        val splash = startup.supportFragmentManager.findFragmentByTag("splash") as SplashAdFragment
        AdEventBus.getInstance().adConfigResult.value = KeyValuePair(0, null, null)
        idle()
        assertNull(shadowOf(startup).nextStartedActivity)

        adPlaceholder(splash.requireView())!!.performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(startup).nextStartedActivity.component?.className)
        assertNull(startup.supportFragmentManager.findFragmentByTag("splash"))
    }
}
