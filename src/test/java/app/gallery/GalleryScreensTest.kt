package app.gallery

import android.os.Looper
import app.gallery.dim.GalleryActivity
import app.gallery.preview.PreviewActivity
import app.gallery.recycled.RecycledActivity
import org.junit.Assert.assertNotNull
import app.crash.CrashHandler
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gallery, recycle-bin and preview screens bind their layouts through com.vellafen.gallery.DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner::class)
class GalleryScreensTest {

    // The start installs the app's crash handler, which ends the process: work the app starts in the background can fail
    // on this host, so such failures go to the JVM's own handler instead of ending the test run.
    @Before
    fun restoreUncaughtHandler() = Thread.setDefaultUncaughtExceptionHandler(CrashHandler.previousHandler)

    @Test
    fun galleryRecycleBinAndPreviewOpenWithTheirBindings() {
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        val recycled = Robolectric.buildActivity(RecycledActivity::class.java).setup().get()
        val preview = Robolectric.buildActivity(PreviewActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(gallery.getBinding().previewList.adapter)
        assertNotNull(recycled.viewBinding.viewPager.adapter)
        assertNotNull(PreviewActivity.getBinding(preview).viewPager)
    }
}
