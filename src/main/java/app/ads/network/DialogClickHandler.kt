/*
 * Handles item clicks by handing the clicked card to the shared ad navigator, but only when the
 * host's context is a FragmentActivity.
 */
package app.ads.network

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.feed.ad.navigation.AdNavigator
import app.core.ui.ContentHost

internal class DialogClickHandler(val hostView: ContentHost) : ItemClickListener {
    override fun onItemClick(item: CardModel, view: View) {
        val activity = hostView.context as? FragmentActivity ?: return
        AdNavigator.sharedInstance.navigate(activity, item)
    }
}
