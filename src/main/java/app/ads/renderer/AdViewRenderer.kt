package app.ads.renderer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.loader.ImageLoader
import ad.display.model.AdCardInfo

abstract class AdViewRenderer : ViewRenderer {
    override fun createView(context: Context, parent: ViewGroup, ad: AdCardInfo): View {
        val content = inflateContent(context, parent, ad)

        //-- Collect the views to be registered with the view finder
        val clickable = mutableListOf<View>()

        //-- Prepare media container for the ad view
        getMediaContainer()?.let { container ->
            clickable += container

            container.removeAllViews()
            // Move the ad view from its old parent into the media container
            (ad.adView.parent as? ViewGroup)?.removeAllViews()
            container.addView(ad.adView)
        }
        // Apply title if provided
        getTitleView()?.let {
            clickable += it
            it.text = ad.title
        }
        // Apply body if provided
        getBodyView()?.let {
            clickable += it
            it.text = ad.description
        }
        // Apply call to action if provided
        getCallToActionView()?.let {
            clickable += it
            it.text = ad.callToAction
        }
        // Apply icon if provided
        getIconView()?.let {
            clickable += it
            ImageLoader.getInstance().loadImage(it, ad.brandName)
        }
        // Apply main image if provided
        getImageView()?.let {
            clickable += it
            ad.icon?.takeIf { icon -> !icon.isRecycled }?.let { icon ->
                it.visibility = View.VISIBLE
                it.setImageBitmap(icon)
            }
        }
        // Register clickable view
        getClickableView()?.setOnClickListener(
            AdClickListener(ad)
        )

        // Binding views once the parent is attached
        val finishBinding = {
            ad.viewFinder?.bind(parent, clickable)
        }

        // Check if we can finish binding views directly, or we would have to wait for the
        // attachment to window before binding
        if (parent.isAttachedToWindow) {
            finishBinding()
        } else {
            val attachmentListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    parent.removeOnAttachStateChangeListener(this)
                    finishBinding()
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            }
            parent.addOnAttachStateChangeListener(attachmentListener)
        }

        return content
    }

    abstract fun inflateContent(context: Context, parent: ViewGroup, ad: AdCardInfo): View

    open fun getMediaContainer(): ViewGroup? = null

    open fun getTitleView(): TextView? = null

    open fun getBodyView(): TextView? = null

    open fun getCallToActionView(): TextView? = null

    open fun getIconView(): ImageView? = null

    open fun getImageView(): ImageView? = null

    open fun getClickableView(): View? = null
}
