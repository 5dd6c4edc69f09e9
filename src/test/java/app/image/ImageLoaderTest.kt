/*
 * Checks that ImageLoader.instance accepts a load into a new ImageView and leaves the app's
 * empty-image drawable showing straight away. The test never writes the file under cacheDir, so
 * only the placeholder can be on screen when the assertions run.
 */
package app.image

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.image.loader.ImageLoader
import app.image.loader2.AppIcons
import net.qiandroiddk.rufctssonar.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The image loader that the start sets up hands a load to Glide, which shows the app's placeholder at once. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @Test
    fun theAppLoaderShowsThePlaceholderWhileLoading() {
        val app = RuntimeEnvironment.getApplication() as App
        val view = ImageView(app)

        assertTrue(ImageLoader.instance.loadImage(view, File(app.cacheDir, "photo.png"), 0, 0, 64, 64))

        val expected = app.resources.getDrawable(AppIcons.api_icon_image_empty, null) as BitmapDrawable
        val shown = view.drawable as BitmapDrawable
        // The two drawables are decoded separately and are distinct objects, so the test compares
        // the bitmap width and the top-left pixel instead of references.
        assertEquals(expected.bitmap.width, shown.bitmap.width)
        assertEquals(expected.bitmap.getPixel(0, 0), shown.bitmap.getPixel(0, 0))
    }
}
