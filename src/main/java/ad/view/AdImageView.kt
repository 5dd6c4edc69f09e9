/*
 * Image view that loads imageUrl once it is laid out: a new URL clears the loaded flag and
 * requests layout, and the next onLayout starts one load sized from the view's bounds.
 */
package ad.view

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatImageView
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import app.image.loader.ImageLoader
import app.util.decoder.string.impl.StringDecoder

internal class AdImageView(context: Context) : AppCompatImageView(context, null, 0) {

    /**
     * Reset on each URL change and claimed in onLayout, so later layouts skip loading the same URL
     * again.
     */
    private var loaded : AtomicBoolean = AtomicBoolean(false)

    var imageUrl : String = ""
        set(value) {
            if (value != field) {
                field = value
                loaded.set(false)
                requestLayout()
            }
        }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top
        if(imageUrl.isNotEmpty() && loaded.compareAndSet(false, true)) {
            // Both sides zero means there is no size yet, so a 360x640 dp fallback is used,
            // rounded to pixels; at density 2.0 that is 720x1280.
            if(width <= 0 && height <= 0) {
                val basicsWidth = (360F * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val basicsHeight = (640F * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                ImageLoader.getLoader().loadImageSimple(this, imageUrl, 0, basicsWidth, basicsHeight)
            }else {
                // Requests a square of the longer side, e.g. a 300x200 view asks for 300x300.
                val sideLength = max(width, height)
                    ImageLoader.getLoader().loadImageSimple(this, imageUrl, 0, sideLength, sideLength)
            }
        }
    }

    companion object {
        // 类加载时调用解码器
        init {
            StringDecoder.decode(byteArrayOf(), 117)
        }
    }
}
