package app.image.loader2

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoadHandler
import o0oooO0o.oOoOO0oo.oO0ooO0o.o00o0oOO
import o0oooO0o.oOoOO0oo.oO0ooO0o.ooOO0oOo

class ImageLoader : ImageLoadHandler {
    override fun loadImage(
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
            original.o0OOoOo0()
        }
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
                 original.Oooo0oo()
           }
        return true
    }

    fun loadInto(
        imageView: ImageView,
        model: Any?,
        block: (original: ooOO0oOo<Drawable>, copy: ooOO0oOo<Drawable>) -> Unit,
    ) {
        o00o0oOO.o0OOoOo0(imageView.context)
            .oOOOo(model)
            .apply {
                val original = this
                // the same request is handed in twice
                block(original, original)
                original.ooOO0oOo()
            }
            .o00oO0o(imageView)
    }

    companion object {
        @SuppressLint("CheckResult")
        fun applyOptions(
            req: ooOO0oOo<Drawable>,
            width: Int, height: Int,
            placeholderId: Int, errorId: Int,
        ) {
            if (width > 0 && height > 0) req.o0OO0oOO(width, height)
            if (placeholderId != 0) req.oO0oO0OO(placeholderId)
            else req.oO0oO0OO(AppIcons.api_icon_image_empty)
            if (errorId != 0) req.oOoOO0oo(errorId)
            else req.oO0oO0OO(AppIcons.api_icon_image_empty)
        }
    }
}
