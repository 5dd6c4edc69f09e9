/*
 * Shows HotCityDialogFragment in a Robolectric activity and checks that its open button reports
 * true once and dismisses the dialog. It also checks that a saved and restored activity brings the
 * dialog back under its tag.
 */
package app.hotcity.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location-permission dialog asks for the permission and reports the user's answer. */
@RunWith(RobolectricTestRunner::class)
class HotCityDialogFragmentTest {

    @Test
    fun openAnswersTrueAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        // The lambda is the answer callback. Each answer is appended, so one click must leave
        // exactly one entry.
        val dialog = HotCityDialogFragment { answers.add(it) }
        dialog.show(activity.supportFragmentManager, "hotcity")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.mBinding.btnOpen.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), answers)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theDialogComesBackWhenItsScreenIsRestored() {
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        HotCityDialogFragment { }.show(first.get().supportFragmentManager, "hotcity")
        shadowOf(Looper.getMainLooper()).idle()
        val saved = Bundle()
        // The state is saved while the dialog is shown, and the new activity is set up from that
        // Bundle.
        first.saveInstanceState(saved)

        // no stop: on this host onStop throws once init4 has run (README)
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).setup(saved).get()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment manager recreates the dialog from the saved state, so it is found under the
        // same tag.
        assertTrue(restored.supportFragmentManager.findFragmentByTag("hotcity") is HotCityDialogFragment)
    }
}
