package app.ads.nativead.renderer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ad.display.model.AdCardInfo
import app.ads.renderer.ViewRenderer

/** The ad dialog's renderer: the ad's own view, filling the dialog, bound to its ad. */
class NativeRenderer : ViewRenderer {
    override fun createView(context: Context, parent: ViewGroup, ad: AdCardInfo): View {
        val frame = FrameLayout(context)
        (ad.adView.parent as? ViewGroup)?.removeView(ad.adView)
        frame.addView(ad.adView)
        ad.viewFinder?.invoke(frame, listOf(ad.adView))
        return frame
    }
}
