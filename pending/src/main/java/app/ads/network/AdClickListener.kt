package app.ads.network

import android.view.View
import app.ads.network.factory.ItemClickListener

class AdClickListener(private val host: NewsFeedListFragment) : ItemClickListener {
    override fun onItemClick(item: FeedItem, view: View?) {
        host.onItemClick(item, view)
    }
}
