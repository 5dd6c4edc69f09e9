/*
 * Adds UnlockRedPackFragment with a listener that collects ad statuses, and checks that its video
 * ad showed. It then clicks the ad placeholder and checks the order of the reported statuses and
 * that the activity finishes.
 */
package app.flow.fragment

import ad.adPlaceholder
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ad.loader.banner.AdManager
import app.ad.api.loader.base.AdConfigManager
import app.ad.config.AdKey
import app.ad.config.AdKeyList
import app.ad.impl.AdManagerImpl
import app.media.track.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The red-packet page's reward video reports the reward to the page's listener, and the page goes on when it closes. */
@RunWith(RobolectricTestRunner::class)
class UnlockRedPackFragmentTest {

    @Test
    fun theRedPacketVideoReportsItsRewardAndThePageGoesOn() {
        // The red packet's video position, as the SDK's online config would list it.
        AdManager.instance.delegate = AdManagerImpl()
        // The ad key list gets one entry whose first value matches the title text given to the
        // page below.
        AdConfigManager.getInstance().adKeyList = AdKeyList(listOf(AdKey("#71", "#251", "#71")))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val statuses = mutableListOf<AdStatus>()
        val page = UnlockRedPackFragment().apply {
            titleText = "#71"
            // The !! makes a null status fail the test.
            closeStatusListener = ResultCallback { statuses += it!! }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(statuses.contains(AdStatus.SHOWED))
        // Showing the ad alone must not end the page.
        assertFalse(activity.isFinishing)

        val ad = adPlaceholder(page.requireView())
        assertNotNull(ad)
        ad!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // REWARD must be reported and must come before CLOSE. If REWARD is missing, indexOf
        // returns -1, which falls outside 0 until the CLOSE index.
        assertTrue(statuses.indexOf(AdStatus.REWARD) in 0 until statuses.indexOf(AdStatus.CLOSE))
        assertTrue(activity.isFinishing)
    }
}
