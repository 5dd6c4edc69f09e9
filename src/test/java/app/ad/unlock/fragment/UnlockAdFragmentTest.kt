/*
 * Robolectric tests host UnlockAdFragment in a fresh FragmentActivity, with an AdManagerImpl
 * delegate and a one-entry key list set before each test. A configured placement shows its ad, and
 * the activity finishes only after the placeholder is clicked, with REWARD reported before CLOSE.
 * A fragment rebuilt from another instance's arguments alone still loads its ad. A placement
 * missing from the key list reports ERROR and finishes the activity.
 */
package app.ad.unlock.fragment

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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unlock page plays its reward video: the reward is reported, and when the ad closes (or fails) the page goes on. */
@RunWith(RobolectricTestRunner::class)
class UnlockAdFragmentTest {

    // The unlock video's position, as the SDK's online config would list it.
    @Before
    fun adConfig() {
        AdManager.instance.delegate = AdManagerImpl()
        AdConfigManager.getInstance().adKeyList = AdKeyList(listOf(AdKey("#66", "#251", "#66")))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * commitNow attaches the fragment synchronously, and the idle that follows runs the ad work it
     * posted, so statuses are filled by the time open returns.
     */
    private fun open(placement: String, statuses: MutableList<AdStatus>): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, UnlockAdFragment.newInstance(placement, ResultCallback { statuses += it!! }))
            .commitNow()
        idle()
        return activity
    }

    @Test
    fun theRewardIsReportedAndThePageGoesOnWhenTheVideoCloses() {
        val statuses = mutableListOf<AdStatus>()
        val activity = open("#66", statuses)
        assertTrue(statuses.contains(AdStatus.SHOWED))
        assertFalse(activity.isFinishing)

        val ad = adPlaceholder(activity.window.decorView)
        assertNotNull(ad)
        ad!!.performClick()
        idle()

        // indexOf gives -1 for a missing status, so this fails when REWARD is absent, when it
        // follows CLOSE, or when CLOSE is absent; for LOADED, SHOWED, REWARD, CLOSE it checks 2 in
        // 0 until 3.
        assertTrue(statuses.indexOf(AdStatus.REWARD) in 0 until statuses.indexOf(AdStatus.CLOSE))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageMadeAgainByTheSystemLoadsItsPlacementsAd() {
        val first = UnlockAdFragment.newInstance("#66", ResultCallback { })
        // after a rotation or the process' death the system makes the page again from its class and saved arguments
        val again = UnlockAdFragment().apply { arguments = first.arguments }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, again).commitNow()
        idle()

        assertNotNull(adPlaceholder(activity.window.decorView))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPlacementWithoutAnAdEndsThePage() {
        val statuses = mutableListOf<AdStatus>()
        // This placement is not in the key list installed before each test, and that absence is
        // what leads to ERROR.
        val activity = open("#9", statuses)
        assertTrue(statuses.contains(AdStatus.ERROR))
        assertTrue(activity.isFinishing)
    }
}
