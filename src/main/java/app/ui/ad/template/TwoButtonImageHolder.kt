package app.ui.ad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.renderer.AdViewRenderer as AdViewHolder

import ad.display.model.AdCardInfo
import app.ads.templates.databinding.TwoButtonImageBinding

/**
 * ViewHolder for Two Button Image ad template.
 * Layout with image, title, body, call-to-action view and media container;
 * clicks on the extra button are forwarded to [clickListener].
 */
class TwoButtonImageHolder : AdViewHolder() {
    lateinit var binding: TwoButtonImageBinding

    var clickListener: View.OnClickListener? = null

    override fun inflateContent(context: Context, parent: ViewGroup, info: AdCardInfo): View {
        val inflater = LayoutInflater.from(context)
        binding = TwoButtonImageBinding.inflate(inflater, parent, false)
        binding.button.setOnClickListener { clickListener?.onClick(it) }
        return binding.root
    }

    override fun getImageView(): ImageView = binding.image
    override fun getTitleView(): TextView = binding.title
    override fun getBodyView(): TextView = binding.body
    override fun getCallToActionView(): TextView = binding.callToAction
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
}
