/*
 * Supplies an ad renderer that inflates a media layout and exposes its call-to-action, image,
 * title and media container views to the base class; getBodyView is not overridden here.
 */
package ads.template.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ad.display.model.AdCardInfo
import app.ads.renderer.AdViewRenderer as BaseAdRenderer
import com.ads.nativead.template.ui.databinding.MediaTemplateBinding

class NativeMediaTemplate : BaseAdRenderer() {

    /**
     * Set only in inflateContent; calling a getter before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MediaTemplateBinding

    override fun getCallToActionView() : TextView = binding.callToActionText
    override fun getImageView() : ImageView = binding.image
    override fun getTitleView() : TextView = binding.titleText
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun inflateContent(context: Context, parent: ViewGroup, adCardInfo: AdCardInfo): View {
        // With attachToRoot false, the caller must add the returned root to parent.
        binding = MediaTemplateBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

}
