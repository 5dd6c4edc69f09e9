package app.tabs

import androidx.viewpager.widget.ViewPager
import app.kits.tab.AbstractTabPage
import com.google.android.material.tabs.TabLayout

/**
 * Screen that hosts a tab bar: gives access to its views and pages and takes the calls that set up
 * and release the tabs.
 */
interface TabsHost {

    /** The main [TabLayout] hosting the tab bar. */
    val tabLayout: TabLayout?

    /** The [ViewPager] holding the page views. */
    val viewPager: ViewPager?

    /**
     * Sets up the tab at [index] for [tabPage].
     *
     * @param index   The tab's position.
     * @param tabPage The [AbstractTabPage] for that position.
     */
    fun setTab(index: Int, tabPage: AbstractTabPage)

    /**
     * Returns the ordered list of [AbstractTabPage] instances to display in the tab bar.
     */
    fun getTabs(): List<AbstractTabPage>

    /**
     * Called when the tabs are released.
     */
    fun releaseTabs()
}
