/*
 * Callback the feed adapters use to report a tapped card along with its row view.
 */
package app.ads.web.factory

import android.view.View
import app.ads.network.CardModel

interface ItemClickListener {
    fun onItemClick(item: CardModel, view: View)
}
