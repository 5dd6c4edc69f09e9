package app.ads.renderer

import android.view.View
import ad.display.model.AdCardInfo

/** A click on the rendered ad's clickable view goes to the ad's own click listener. */
class AdClickListener(private val ad: AdCardInfo) : View.OnClickListener {
    override fun onClick(v: View) {
        ad.clickListener?.onClick(v)
    }
}
