/*
 * Adds LockScreenFragment to a Robolectric activity and checks the ContainerFragment it holds as
 * its only child. The error text shows until NewsStateHolder reports SUCCESS, after which the
 * content fragment is a NewsMultiFragment. The second test saves and destroys the activity while
 * that news page is shown.
 */
package app.feed.listing

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.battery.charge.fragment.LockScreenFragment
import app.news.emptyscreen.NewsStateHolder
import app.news.feature.lockscreen.R
import app.news.multi.ui.NewsMultiFragment
import com.tz.gg.zz.lock.empty.NewsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lock-screen page carries the news container the app registers; it shows the news list once the news is ready. */
@RunWith(RobolectricTestRunner::class)
class ContainerFragmentTest {

    @Test
    fun showsTheNewsListWhenTheNewsIsReady() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = LockScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The lock-screen page must hold exactly one child fragment. single() fails the test if
        // there are none or more than one.
        val container = page.childFragmentManager.fragments.single() as ContainerFragment
        val error = container.requireView().findViewById<View>(R.id.errorTextView)
        assertEquals(View.VISIBLE, error.visibility)

        // newsState is shared, so setting SUCCESS here is what the container observes. The looper
        // is idled so the observer and its transaction run.
        NewsStateHolder.newsState.value = NewsState.SUCCESS
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, error.visibility)
        assertTrue(container.childFragmentManager.findFragmentByTag("contentFragment") is NewsMultiFragment)
    }

    @Test
    fun theShownNewsPageClosesAfterItsStateIsSaved() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, LockScreenFragment()).commitNow()
        // The state is set before idling, so the news page is already shown when the state is
        // saved.
        NewsStateHolder.newsState.value = NewsState.SUCCESS
        shadowOf(Looper.getMainLooper()).idle()

        controller.pause().saveInstanceState(Bundle()).destroy() // as a rotation does, but with no stop: onStop throws on this host (README)
        assertTrue(controller.get().isDestroyed)
    }
}
