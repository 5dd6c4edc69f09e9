/*
 * Loads the image at imageUrl into a view with Glide, applying the shared transition factory over
 * a solid-color placeholder. imageUrl is a var, so each bind call loads whatever URL is set at
 * that time.
 */
package app.ads.network

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import base.ui.glide.GlideTransitions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ImageUrlTarget constructor (
    var imageUrl: String
) : ViewBinder() {
    override fun bind(view: View) {
        // The view must be an ImageView; the cast throws for any other view type.
        val imageView = view as ImageView? ?: return

        // Glide.with(imageView) ties the request to that view, and into() replaces any earlier
        // request on the same view.
        val requestManager = Glide.with(imageView) as RequestManager
        requestManager
            .load(imageUrl)
            .transition(
                DrawableTransitionOptions().transition(GlideTransitions.factory)
            )
            .placeholder(ColorDrawable(0xFFF2F2F2.toInt()))
            .into(imageView)
    }
}
