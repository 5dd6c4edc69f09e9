/*
 * Supplies the layout for a native ad card. inflateContent inflates the gallery render layout into
 * a binding, and the three overridden getters expose that binding's media container, title and
 * call-to-action views.
 */
package app.gallery.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import ad.display.model.AdCardInfo
import app.ads.renderer.AdViewRenderer as BaseNativeRenderer
import app.gallery.LayoutResources
import app.gallery.core.databinding.GalleryNativeRenderBinding as AdConfig

class GalleryNativeFragment : BaseNativeRenderer() {
    /**
     * Set only in inflateContent, so the getters fail if they are called before content has been
     * inflated.
     */
    lateinit var binding: AdConfig

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getTitleView(): TextView = binding.title
    override fun getCallToActionView(): TextView = binding.callToAction

    override fun inflateContent(context: Context, group: ViewGroup, info: AdCardInfo): View {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching to group, and the returned root is left for the caller to
        // place.
        binding = DataBindingUtil.inflate<AdConfig>(inflater, LayoutResources.cleanupx_gallery_native_render, group, false, null)
        return binding.root
    }
}
