package app.battery.charge.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lock-screen container page shows its tip when asked to, and its close button closes the page. */
@RunWith(RobolectricTestRunner::class)
class LockScreenFragmentTest {

    @Test
    fun showsTheTipAndClosesOnTheCloseButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // "#195": the hidden argument key the page reads for the tip
        val page = LockScreenFragment().apply { arguments = Bundle().apply { putBoolean("#195", true) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals(View.VISIBLE, page.binding.lockBottomLyt.visibility)
        page.binding.lockClose.performClick()
        assertTrue(activity.isFinishing)
    }
}
