/*
 * Inflates a generated view binding for one ad card layout and exposes four of its child views
 * through overridden getters. inflateContent has to run before any getter, because the getters
 * read the lateinit binding and would otherwise throw UninitializedPropertyAccessException; the
 * AdCardInfo argument is not read.
 */
package app.ui.ad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.renderer.AdViewRenderer as AdViewHolder

import ad.display.model.AdCardInfo
import app.ads.templates.databinding.CardButtonImageBinding

/**
 * ViewHolder for Card Button Image ad template.
 * Layout with image, title, call-to-action view and media container.
 */
class CardButtonImageHolder : AdViewHolder() {
    lateinit var binding: CardButtonImageBinding

    override fun inflateContent(context: Context, parent: ViewGroup, info: AdCardInfo): View {
        val inflater = LayoutInflater.from(context)
        // Passing false leaves the view unattached for the caller to add, while parent still
        // supplies its layout params.
        binding = CardButtonImageBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun getImageView(): ImageView = binding.image
    override fun getTitleView(): TextView = binding.title
    override fun getCallToActionView(): TextView = binding.callToAction
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
}
