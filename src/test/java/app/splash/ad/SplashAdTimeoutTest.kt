package app.splash.ad

import android.Manifest
import android.os.Looper
import ad.loader.banner.AdManager
import app.ad.impl.AdManagerImpl
import app.main.MainActivity
import app.settings.store.SettingsStore
import com.vellafen.openlib.ui.SimpleStartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The launcher's SDK-prepare and splash steps when the SDK posts no state and no ad config comes: the SDK is prepared
 * after the 10 s wait (on a network, first start), then the splash hands on to the main screen after its 5 s timeout.
 */
@RunWith(RobolectricTestRunner::class)
class SplashAdTimeoutTest {

    // A returning user (consent given, permissions granted) goes straight to the splash step.
    @Before
    fun returningUser() {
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
    fun withoutTheAdConfigTheSplashTimesOutAfterFiveSeconds() {
        val startup = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_900))
        assertNull(startup.supportFragmentManager.findFragmentByTag("splash"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_900))
        assertNull(shadowOf(startup).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(startup).nextStartedActivity.component?.className)
    }
}
