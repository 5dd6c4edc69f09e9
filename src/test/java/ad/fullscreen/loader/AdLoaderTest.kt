/*
 * Robolectric tests of AdLoader.show, with an AdManagerImpl delegate and a one-entry key list
 * installed before each test. The first follows the statuses through loading and display in an
 * AdDialogFragment, then plays the ad by clicking its placeholder and closes the dialog. It
 * expects CLOSE then REWARD and no dialog left. The second saves state while the dialog is open
 * and builds a new activity from that state. It expects the dialog to be restored with the same
 * url.
 */
package ad.fullscreen.loader

import ad.adPlaceholder
import android.os.Bundle
import android.os.Looper
import app.ad.dialog.AdDialogFragment
import androidx.fragment.app.FragmentActivity
import ad.loader.banner.AdManager
import app.ad.api.loader.base.AdConfigManager
import app.ad.config.AdKey
import app.ad.config.AdKeyList
import app.ad.impl.AdManagerImpl
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reward video the wallet and game pages ask for: it loads, shows in its dialog, and reports the reward once closed. */
@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    @Before
    fun adConfig() {
        AdManager.instance.delegate = AdManagerImpl()
        AdConfigManager.getInstance().adKeyList = AdKeyList(listOf(AdKey("#66", "#251", "#66")))
    }

    /**
     * Runs everything queued on the main looper, so posted work such as fragment transactions
     * finishes before each assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRewardVideoShowsAndReportsTheReward() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val statuses = mutableListOf<AdStatus>()
        AdLoader.show("#66", activity.supportFragmentManager) { statuses += it }
        idle()
        // Three statuses arrive before any click, which is why the later check drops the first
        // three.
        assertEquals(listOf(AdStatus.LOAD_END, AdStatus.LOADED, AdStatus.NORMAL), statuses)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AdDialogFragment>().single()
        // The video plays out and closes; the dialog's close button then hands the reward to the page.
        adPlaceholder(dialog.dialog!!.window!!.decorView)!!.performClick()
        idle()
        dialog.binding.closeButton.performClick()
        idle()
        assertEquals(listOf(AdStatus.CLOSE, AdStatus.REWARD), statuses.drop(3))
        assertTrue(activity.supportFragmentManager.fragments.none { it is AdDialogFragment })
    }

    @Test
    fun theRewardVideoDialogComesBackWhenItsScreenIsRestored() {
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AdLoader.show("#66", first.get().supportFragmentManager) { }
        idle()
        val state = Bundle()
        first.saveInstanceState(state).pause().destroy() // no stop on this host (README)
        // setup(state) hands the saved bundle to onCreate, so the fragment manager rebuilds the
        // dialog, and its params must survive that round trip.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup(state).get()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AdDialogFragment>().single()
        assertEquals("#66", dialog.params.url)
    }
}
