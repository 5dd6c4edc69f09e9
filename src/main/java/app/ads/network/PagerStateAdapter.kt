/*
 * Feeds a ViewPager2 with one ContentPageFragment per category, in list order. Each page gets the
 * category at its position, plus the same host, session store and ads flag that were passed to the
 * adapter.
 */
package app.ads.network

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.settings.ResponseInfo
import app.core.ui.ContentHost

class PagerStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<Category>,
    val host: ContentHost,
    val sessionStore: ResponseInfo,
    val enabled: Boolean,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = items.size

    override fun createFragment(position: Int) = ContentPageFragment().apply {
        category = items[position]
        hostView = this@PagerStateAdapter.host
        prefsStore = sessionStore
        cachedAdsEnabled = enabled
    }
}
