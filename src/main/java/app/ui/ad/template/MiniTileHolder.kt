/*
 * Inflates the mini tile binding and serves its icon, title, body and call-to-action views through
 * overridden getters. Each getter reads the lateinit binding, so inflateContent must be called
 * first or an UninitializedPropertyAccessException is thrown.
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
import app.ads.templates.databinding.MiniTileBinding

/**
 * ViewHolder for Mini Tile ad template.
 * Layout with icon, title, body, and call-to-action view.
 */
class MiniTileHolder : AdViewHolder() {
    /**
     * Reassigned on every inflateContent call, so the getters always return views from the most
     * recently inflated layout.
     */
    lateinit var binding: MiniTileBinding

    override fun inflateContent(context: Context, parent: ViewGroup, info: AdCardInfo): View {
        val inflater = LayoutInflater.from(context)
        binding = MiniTileBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun getIconView(): ImageView = binding.icon
    override fun getTitleView(): TextView = binding.title
    override fun getBodyView(): TextView = binding.body
    override fun getCallToActionView(): TextView = binding.callToAction
}
