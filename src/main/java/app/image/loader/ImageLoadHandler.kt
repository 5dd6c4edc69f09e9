/*
 * Contract for loading a model into an ImageView with a Boolean result, using either corner,
 * offset, signature and placeholder values or default, error and fallback resources.
 */
package app.image.loader

import android.widget.ImageView

interface ImageLoadHandler {
    fun loadImage(
        imageView: ImageView,
        model: Any,
        cornerSize: Int,
        offset: Int,
        signature: Int,
        placeholderDrawableRes: Int
    ): Boolean

    fun loadImageOrDefault(
        imageView: ImageView,
        model: Any,
        defaultDrawableRes: Int,
        errorDrawableRes: Int,
        fallbackDrawableRes: Int,
        errorHeightRes: Int
    ): Boolean
}
