/*
 * Renders a simple native ad card from the AdRenderSimpleNativeBinding layout. It hands the base
 * renderer the call-to-action, image, body and media container views, but no title view.
 */
package app.ads.nativead.renderer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.display.model.AdCardInfo
import app.ads.renderer.AdViewRenderer as AdRenderer

import app.ads.nativead.databinding.AdRenderSimpleNativeBinding

class SimpleNativeAdRenderer : AdRenderer() {

    /**
     * This is assigned only in inflateContent, so each view getter throws if called first.
     */
    lateinit var binding: AdRenderSimpleNativeBinding

    override fun inflateContent(
        context: Context,
        parent: ViewGroup,
        adReference: AdCardInfo,
    ): View {
        // Because attachToRoot is false, parent is used only for layout params and the root stays
        // detached.
        binding = AdRenderSimpleNativeBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return binding.root
    }

    override fun getCallToActionView() = binding.callToAction

    override fun getImageView() = binding.image

    override fun getBodyView() = binding.body

    override fun getMediaContainer() = binding.mediaContainer
}
