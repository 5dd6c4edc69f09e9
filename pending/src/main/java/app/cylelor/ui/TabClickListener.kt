package app.cylelor.ui

import app.cleanup.sort.CleanupTabView
import com.google.android.material.tabs.TabLayout

/** Opens the popup of the tab's CleanupTabView; the other two callbacks do nothing. */
class TabClickListener : TabLayout.o0OOoOo0 {
    override fun oO0ooO0o(tab: TabLayout.ooOoO0o0?) {
        (tab?.oO00ooOo as CleanupTabView).showPopup()
    }

    override fun OOOO0O0(tab: TabLayout.ooOoO0o0?) {}

    override fun o00o0oOO(tab: TabLayout.ooOoO0o0?) {}
}
