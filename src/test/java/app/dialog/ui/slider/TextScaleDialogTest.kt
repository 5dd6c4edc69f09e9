/*
 * Shows TextScaleDialogFragment, moves its slider, confirms, then reads the saved level back from
 * MmkvStore.
 */
package app.dialog.ui.slider

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cache.store2.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The text size dialog keeps the step chosen on its slider. */
@RunWith(RobolectricTestRunner::class)
class TextScaleDialogTest {

    @Test
    fun theChosenTextSizeIsKept() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TextScaleDialogFragment()
        dialog.show(activity.supportFragmentManager, "scale")
        shadowOf(Looper.getMainLooper()).idle()

        // Progress 2 selects the large option and clears the small one. The store is later
        // expected to hold 3, one above the slider step.
        dialog.binding.seekBar.progress = 2
        assertTrue(dialog.binding.large.isSelected)
        assertFalse(dialog.binding.small.isSelected)
        // The main looper is advanced one second of fake time before the click, so any delayed
        // work the slider posted runs first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        dialog.binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, MmkvStore.getStoredValue().getScaleLevel())
        // The dialog counts as closed while it is being removed or once it is gone.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
