package app.cylelor.ui

import app.cleanup.sort.CleanupTabView
import com.google.android.material.tabs.TabLayout

/** Opens the popup of the tab's CleanupTabView; the other two callbacks do nothing. */
class TabClickListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        (tab?.customView as CleanupTabView).showPopup()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
