/*
 * Forwards each card click, with its view, unchanged to the hosting feed fragment's onItemClick.
 */
package app.ads.network

import android.view.View
import app.ads.web.factory.ItemClickListener

class AdClickListener(private val host: NewsFeedListFragment) : ItemClickListener {
    override fun onItemClick(item: CardModel, view: View) {
        host.onItemClick(item, view)
    }
}
