/*
 * Shows PhraseWrongTipsDialog in a Robolectric activity and polls, sleeping between main-looper
 * idles so delayed or background work can progress, until the tip container turns visible. It then
 * checks that the tip text is empty and that confirming removes the dialog.
 */
package app.award.dialog

import android.os.Looper
import android.view.View
import ad.loader.banner.AdManager
import androidx.fragment.app.FragmentActivity
import app.ad.impl.AdManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The idiom quiz's wrong-answer tip: it counts down, then shows the tip; confirming closes it. */
@RunWith(RobolectricTestRunner::class)
class PhraseWrongTipsDialogTest {

    /**
     * Polls every 50 ms for at most 8 s, idling each round, and returns the final check, so a
     * timeout fails as false instead of throwing.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    @Test
    fun theTipShowsAfterTheCountdownAndConfirmCloses() {
        AdManager.instance.delegate = AdManagerImpl()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PhraseWrongTipsDialog()
        dialog.show(activity.supportFragmentManager, "tips")
        assertTrue(idleUntil { dialog.view != null })
        // Both views start GONE; only the countdown's end reveals the tip container.
        assertEquals(View.GONE, dialog.binding.closeView.visibility)
        assertEquals(View.GONE, dialog.binding.tipContainer.visibility)

        assertTrue(idleUntil { dialog.binding.tipContainer.visibility == View.VISIBLE })
        assertEquals("", dialog.binding.tipText.text.toString())
        dialog.binding.confirmButton.performClick()
        assertTrue(idleUntil { activity.supportFragmentManager.fragments.none { it is PhraseWrongTipsDialog } })
    }
}
