/*
 * A single shared ImageLoader implements ImageLoadHandler by passing each call on to the handler
 * kept in its inherited value. The shared instance is created lazily on first access, which
 * instance, getInstance and getLoader all trigger. Both interface methods ask getHandler for the
 * stored handler. When no handler has been set, getHandler logs through FallbackTagProvider and
 * the call returns false without loading anything.
 */
package app.image.loader

import android.widget.ImageView
import app.media.track.ResultCallback
import app.model.store.local.ValueHolder
import app.strings.StringDecryptor
import util.strings.StringDecoder

class ImageLoader : ValueHolder<ImageLoadHandler>(), ImageLoadHandler {
    companion object {
        private val instanceHolder = lazy { ImageLoader() }
        /**
         * The property delegates to the lazy holder, so the constructor runs once, on the first
         * read, under the default synchronized lazy mode.
         */
        val instance : ImageLoader by instanceHolder

        @JvmName("instanceOf")
        fun getInstance(): ImageLoader = instance

        fun getLoader(): ImageLoader = instance

        init {
            StringDecryptor.decrypt(byteArrayOf(), 138)
        }
    }

    fun getHandler(fallback: ResultCallback<Any?>? = null): ImageLoadHandler? {

        // Returns the stored handler unchanged; a null handler is logged before null is returned.
        return if (value == null) {
            FallbackTagProvider.log(
                StringDecoder.decode(byteArrayOf(), 185),
                StringDecryptor.decrypt(byteArrayOf(), 62)
            )
            null
        } else {
            value
        }
    }

    override fun loadImage(
        imageView: ImageView,
        model: Any,
        cornerSize: Int,
        offset: Int,
        signature: Int,
        placeholderDrawableRes: Int
    ): Boolean {
        // A missing handler becomes false through the elvis operator, so callers never see null.
        return getHandler()?.loadImage(imageView, model, cornerSize, offset, signature, placeholderDrawableRes) ?: false
    }

    override fun loadImageOrDefault(
        imageView: ImageView,
        model: Any,
        defaultDrawableRes: Int,
        errorDrawableRes: Int,
        fallbackDrawableRes: Int,
        errorHeightRes: Int
    ): Boolean {
        return getHandler()?.loadImageOrDefault(imageView, model, defaultDrawableRes, errorDrawableRes, fallbackDrawableRes, errorHeightRes) ?: false
    }

    /**
     * Uses zero for corner size, offset, signature and placeholder.
     */
    fun loadImage(imageView: ImageView, model: Any): Boolean = loadImage(imageView, model, 0, 0, 0, 0)

    fun loadImageSimple(imageView: ImageView, model: Any, cornerSize: Int = 0, offset: Int = 0, signature: Int = 0): Boolean {
        return loadImageOrDefault(imageView, model, cornerSize, cornerSize, offset, signature)
    }
}
