/*
 * Builds the fragment's pager adapter, sets it on the view pager and links pager and tabs: page
 * changes go to a TabPageListener built from the tab layout and an analytics consumer, and tab
 * selections go to TabPagerSync with the pager. The binding must be a
 * LayoutTabNewsFeedListBinding, or the casts throw.
 */
package app.ads.network

import app.ads.network.databinding.LayoutTabNewsFeedListBinding
import app.core.internal.common.AnalyticsSink
import strings.crypto.StringDecryptor

class PagerSetup(
    private val host: NewsFeedTabFragment
) : Runnable {
    override fun run() {
        val pagerAdapter = host.createAdapter()
        (host.binding as LayoutTabNewsFeedListBinding).viewPager.adapter = pagerAdapter
        val tabListener = TabPageListener(
            (host.binding as LayoutTabNewsFeedListBinding).tabLayout,
            TabTitleConsumer(pagerAdapter)
        )
        (host.binding as LayoutTabNewsFeedListBinding).viewPager.registerOnPageChangeCallback(tabListener)

        (host.binding as LayoutTabNewsFeedListBinding).tabLayout.addOnTabSelectedListener(
            TabPagerSync((host.binding as LayoutTabNewsFeedListBinding).viewPager))
    }

    /**
     * Logs an analytics event with the code and name of the adapter item at the received position,
     * and skips logging when there is no adapter.
     */
    class TabTitleConsumer(
        private val adapter: PagerStateAdapter?
    ) : io.reactivex.rxjava3.functions.Consumer<Int> {
        override fun accept(t: Int) {
            val position = t ?: return
            val pageAdapter = adapter ?: return
            val selectedTab = pageAdapter.items[position]
            AnalyticsSink.logEvent(
                StringDecryptor.decrypt(byteArrayOf(), 230),
                mapOf(
                    StringDecryptor.decrypt(byteArrayOf(), 116) to selectedTab.code,
                    StringDecryptor.decrypt(byteArrayOf(), 181) to selectedTab.name
                )
            )
        }
    }
}
