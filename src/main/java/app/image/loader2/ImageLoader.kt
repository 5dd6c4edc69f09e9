/*
 * Loads an image into an ImageView through Glide. loadImage and loadImageOrDefault follow the same
 * path: each calls loadInto with a block that sets size and placeholder options through
 * applyOptions and then picks a scale mode. loadInto builds the request from the view's context,
 * runs the block, turns off animation and starts the load.
 */
package app.image.loader2

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoadHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class ImageLoader : ImageLoadHandler {
    override fun loadImage(
        imageView: ImageView,
        model: Any,
        placeholderId: Int,
        errorId: Int,
        width: Int,
        height: Int,
    ): Boolean {
        // The block ignores its second argument because it is the same builder as the first;
        // centerCrop fills the view and crops whatever overflows.
        loadInto(imageView, model) { original, _ ->
            applyOptions(
                original,
                width,
                height,
                placeholderId,
                errorId
            )
            original.centerCrop()
        }
        // Returns true once the load is queued, whatever the outcome of the load.
        return true
    }

    override fun loadImageOrDefault(
        imageView: ImageView,
        model: Any,
        placeholderId: Int,
        errorId: Int,
        width: Int,
        height: Int,
    ): Boolean {
           loadInto(imageView, model) { original, _ ->
                 applyOptions(
                       original,
                       width,
                       height,
                       placeholderId,
                       errorId
                 )
                 // fitCenter scales the whole image to fit inside the view, where loadImage crops
                 // instead.
                 original.fitCenter()
           }
        return true
    }

    fun loadInto(
        imageView: ImageView,
        model: Any?,
        block: (original: RequestBuilder<Drawable>, copy: RequestBuilder<Drawable>) -> Unit,
    ) {
        Glide.with(imageView.context)
            .load(model)
            .apply {
                val original = this
                // the same request is handed in twice
                block(original, original)
                // This runs after the block, so it overrides any animation setting the block made.
                original.dontAnimate()
            }
            .into(imageView)
    }

    companion object {
        /**
         * The return values are discarded, so each option must change req itself; CheckResult is
         * suppressed for this reason.
         */
        @SuppressLint("CheckResult")
        fun applyOptions(
            req: RequestBuilder<Drawable>,
            width: Int, height: Int,
            placeholderId: Int, errorId: Int,
        ) {
            // Both sides must be positive; with width 200 and height 0 the size is left to Glide.
            if (width > 0 && height > 0) req.override(width, height)
            // A zero id means no placeholder was given, so the shared empty-image icon is used.
            if (placeholderId != 0) req.placeholder(placeholderId)
            else req.placeholder(AppIcons.api_icon_image_empty)
            // A non-zero errorId becomes the drawable shown when the load fails.
            if (errorId != 0) req.error(errorId)
            else req.placeholder(AppIcons.api_icon_image_empty)
        }
    }
}
