/*
 * The tab position is used directly as the page index, so tabs and pages must be in the same
 * order. On reselect, the tab's view is stored in host.anchorTab before the popup opens with the
 * tab's text, which lets the dismiss handling tell which tab to restore.
 */
package app.cleanup.appmanager.usefrequency

import androidx.viewpager.widget.ViewPager
import app.cleanup.R
import com.google.android.material.tabs.TabLayout
import app.manager.AppManagerActivity

// 选中标签翻到对应页；再次点中已选标签时弹出它的排序菜单
class TabSelectedListener(private val host: AppManagerActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        host.findViewById<ViewPager>(R.id.viewPager).currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {
        host.anchorTab = tab.view
        AppManagerActivity.showPopupWindow(host, tab.text.toString())
    }
}
