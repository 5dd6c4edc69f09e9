/*
 * Carries one ad card's fixed content and ad view, plus layout and callback fields that are
 * assigned after construction.
 */
package ad.display.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.media.track.ActionCallback

data class AdCardInfo(
    val typeId: Int,
    val title: String,
    val description: String,
    val adView: View,
    val rating: Int,
    val imageUrls: List<String>?,
    val callToAction: String,
    val brandName: String,
    val icon: Bitmap?
) {
    /**
     * These body properties start at 0 or null, and the data class equals, hashCode and copy
     * ignore them.
     */
    var position: Int = 0
    var columnSpan: Int = 0
    var viewFinder: ActionCallback<ViewGroup, List<View>>? = null
    var clickListener: View.OnClickListener? = null
}
