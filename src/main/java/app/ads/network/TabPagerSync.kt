/*
 * Keeps a ViewPager2 in step with a TabLayout by moving the pager to the selected tab's position.
 * Unselect and reselect events do nothing.
 */
package app.ads.network

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

class TabPagerSync(
    var viewPager: ViewPager2
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or a null position, leaves the pager unchanged.
        tab?.position?.let { index ->
            viewPager.currentItem = index
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
