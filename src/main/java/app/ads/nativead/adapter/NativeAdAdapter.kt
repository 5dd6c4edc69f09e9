/*
 * Shows one native ad per NamedValue item in a recycler list, rendered into a FrameLayout host
 * inside each inflated row. On an item's first bind, the ad is loaded through AdManager and stored
 * in the item's target. Later binds reuse that stored ad and only attach it to the current
 * holder's host. Load status reaches adStatusConsumer through an AdStatusForwarder.
 */
package app.ads.nativead.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.media.track.ResultCallback
import ad.loader.banner.AdManager
import app.ads.renderer.host.ViewGroupHostFactory
import app.ads.nativead.R
import app.shell.model.NamedValue
import app.ui.base.BaseRecyclerAdapter as BaseAdAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner
import app.ads.nativead.renderer.NativeRenderer as DefaultViewRenderer

class NativeAdAdapter(
    val nativeAdHelper: LifecycleOwner,
    val adStatusConsumer: ResultCallback<AdStatus>,
) : BaseAdAdapter<NamedValue, NativeAdAdapter.NativeAdViewHolder>() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
    ) = NativeAdViewHolder(
        layoutInflater.inflate(R.layout.ad_item_native_ad, viewGroup, false)
    )

    /**
     * The item's value, when set, chooses the renderer; otherwise a default NativeRenderer is
     * created on each bind.
     */
    override fun onBindViewHolder(
        viewHolder: NativeAdViewHolder,
        namedValue: NamedValue,
    ) {
        // Target caches the loaded ad on the item, so a null target means no load has been made
        // for this item yet.
        val ad = namedValue.target
        if (ad == null) {
            // First bind of this item: load the ad and keep it on the item for later binds
            namedValue.target = AdManager.instance.loadWithDefaults(
                placement = namedValue.name,
                parentViewGroup = viewHolder.renderer,
                lifecycleOwner = nativeAdHelper,
                adRenderer = namedValue.value ?: DefaultViewRenderer(),
                adStateTracker = AdStatusForwarder(this),
            )
        } else {
            // A recycled or rebound row reattaches the existing ad to this holder's host instead
            // of loading it again.
            ad.bind(
                viewHostRenderer = viewHolder.renderer,
                adRenderer = namedValue.value ?: DefaultViewRenderer(),
            )
        }
    }

    class NativeAdViewHolder(parentView: View) : RecyclerView.ViewHolder(parentView) {
        /**
         * If item_ad_layout in the layout is not a FrameLayout, this cast throws when the holder
         * is created.
         */
        val adContainer = parentView.findViewById<View>(R.id.item_ad_layout) as FrameLayout
        val renderer = ViewGroupHostFactory.create(adContainer)
    }
}
