package app.ads.foreground

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import ad.loader.banner.AdManager
import app.ad.api.loader.base.AdConfigManager
import app.ad.config.AdKey
import app.ad.config.AdKeyList
import app.ad.dialog.AdDialogFragment
import app.ad.impl.AdManagerImpl
import app.core.internal.common.AnalyticsSink
import app.ui.base.binding.BaseViewModel
import com.app.base.ui.binding.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Back in the foreground after more than 20 s away, an ad-aware page shows the interstitial ad dialog, once. */
@RunWith(RobolectricTestRunner::class)
class ForegroundAdTriggerTest {

    /** A page of the app's ad-aware kind (as MainActivity is), with a plain content view. */
    class AdPage : AdActivity() {
        override fun layoutId() = 0
        override fun createViewModel(): BaseViewModel = object : BaseViewModel() {}
        override fun initBundle(savedInstanceState: Bundle?) {}
        override fun initViews() {}
        override fun initLayout() = setContentView(FrameLayout(this))
    }

    // The interstitial's ad position, as the SDK's online config would list it (its name is the hidden one the code asks for).
    @Before
    fun adConfig() {
        AdManager.instance.delegate = AdManagerImpl()
        AdConfigManager.getInstance().adKeyList = AdKeyList(listOf(AdKey("#157", "#251", "#157")))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialog(page: AdPage) =
        page.supportFragmentManager.fragments.filterIsInstance<AdDialogFragment>().firstOrNull()

    @Test
    fun theAdShowsOnReturnAfterTheBackgroundTimeAndNotAgainAtOnce() {
        val trigger = ForegroundAdTrigger.getInstance()
        val controller = Robolectric.buildActivity(AdPage::class.java).setup()
        val page = controller.get()

        // A short trip to the background: no ad. (The stop side reads the process state through a system
        // service whose name is a hidden string, so the test sets what onActivityStopped records.)
        trigger.adPending = true
        trigger.lastStopTime = System.currentTimeMillis() - 5_000L
        trigger.onActivityResumed(page)
        idle()
        assertNull(dialog(page))

        // More than 20 s in the background: the interstitial shows in its dialog.
        trigger.adPending = true
        trigger.lastStopTime = System.currentTimeMillis() - 21_000L
        trigger.onActivityResumed(page)
        idle()
        val shown = dialog(page)
        assertNotNull(shown)
        val placeholder = shown!!.binding.adContainer.let { c ->
            generateSequence(listOf(c as android.view.View)) { views ->
                views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }
                    .takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<TextView>().firstOrNull()
        }
        assertNotNull(placeholder)
        assertTrue(AnalyticsSink.events.any { it.first == "#208" })

        // Straight back again: the cap holds.
        shown.dismissAllowingStateLoss()
        idle()
        trigger.onActivityResumed(page)
        idle()
        assertNull(dialog(page))
        assertEquals(false, trigger.adPending)
    }
}
