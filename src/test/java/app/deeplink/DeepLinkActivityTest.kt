/*
 * Opens DeepLinkActivity with an ACTION_VIEW intent for a link, then checks what it starts next
 * and that it finishes in either case.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A deep link opens the page its path names, through the app's route tables. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    /**
     * setup() runs create through resume, so the link has been handled before the activity is
     * returned.
     */
    private fun open(link: String): DeepLinkActivity =
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun aLinkToAPageOpensIt() {
        val activity = open("app://open/main")
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anAdLinkWithAnUnknownPositionOnlyCloses() {
        // The path has a position segment, 12, that the route tables do not know. Nothing is
        // started, yet the activity still finishes.
        val activity = open("app://open/nowhere/12")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
