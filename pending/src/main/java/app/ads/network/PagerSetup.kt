package app.ads.network

import app.ads.network.databinding.NewsFeedTabBinding
import app.core.Callback2
import strings.crypto.StringDecryptor

class PagerSetup(
    private val host: NewsFeedTabFragment
) : Runnable {
    override fun run() {
        val pagerAdapter = host.createAdapter()
        (host.dataSource as NewsFeedTabBinding).viewPager.adapter = pagerAdapter
        val tabListener = TabPageListener(
            (host.dataSource as NewsFeedTabBinding).tabLayout,
            TabTitleConsumer(pagerAdapter)
        )
        (host.dataSource as NewsFeedTabBinding).viewPager.registerOnPageChangeCallback(tabListener)

        (host.dataSource as NewsFeedTabBinding).tabLayout.addOnTabSelectedListener(
            ViewPagerTabSelectedListener((host.dataSource as NewsFeedTabBinding).viewPager))
    }

    class TabTitleConsumer(
        private val adapter: PagerStateAdapter?
    ) : io.reactivex.rxjava3.functions.Consumer<Int> {
        override fun accept(t: Int?) {
            val position = t ?: return
            val pageAdapter = adapter ?: return
            val selectedTab = pageAdapter.items[position]
            Callback2.logEvent(
                StringDecryptor.decrypt(byteArrayOf(), 230),
                ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.ooOO0O0(
                    StringDecryptor.decrypt(byteArrayOf(), 116) to selectedTab.getCode(),
                    StringDecryptor.decrypt(byteArrayOf(), 181) to selectedTab.getName()
                )
            )
        }
    }
}
