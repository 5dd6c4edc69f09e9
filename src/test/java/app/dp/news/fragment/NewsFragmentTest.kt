/*
 * Adds NewsFragment to a Robolectric activity and, once the main looper has run, checks three
 * things. The news container shows, the ad container is gone, and the page's only child fragment
 * is the SDK's news fragment.
 */
package app.dp.news.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.dp.DPSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ByteDance news page starts the SDK, and once it has started shows the SDK's news tabs in place of the ad. */
@RunWith(RobolectricTestRunner::class)
class NewsFragmentTest {

    @Test
    fun theSdkStartsAndItsNewsTabsShow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling lets the SDK's start callback, and the child transaction that follows it, run
        // before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(app.news.R.id.newsContainer).visibility)
        assertEquals(View.GONE, view.findViewById<View>(app.news.R.id.adContainer).visibility)
        assertTrue(fragment.childFragmentManager.fragments.single() is DPSdk.NewsFragment)
    }
}
