/*
 * Checks a video dialog in a Robolectric activity. The dialog built for a file's path hands that
 * path to its VideoView, and a tap on that view dismisses the dialog. The main looper is idled
 * after showing the dialog and after the tap, because show() and dismissal commit their fragment
 * transactions through posted work.
 */
package app.cleanup.albumguide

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
import java.io.File

/** The video dialog plays the chosen video and closes when it is tapped. */
@RunWith(RobolectricTestRunner::class)
class VideoDialogFragmentTest {

    @Test
    fun playsTheVideoAndClosesOnTap() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The file only has to exist. The check reads the path the shadow VideoView was given, not
        // the file's contents.
        val video = File(activity.filesDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        val dialog = VideoDialogFragment.newInstance(video.path)
        dialog.show(activity.supportFragmentManager, "video")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isAdded)
        assertEquals(video.path, shadowOf(dialog.binding.videoView).videoPath)
        dialog.binding.videoView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isAdded)
    }
}
