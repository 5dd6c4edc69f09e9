package app.gallery

import android.os.Looper
import app.gallery.dim.GalleryActivity
import app.gallery.preview.PreviewActivity
import app.gallery.recycled.RecycledActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gallery, recycle-bin and preview screens bind their layouts through com.vellafen.gallery.DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner::class)
class GalleryScreensTest {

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
