/*
 * Keeps a TabLayout in step with a ViewPager2. Scroll progress moves the tab strip, and a selected
 * page selects its tab and then notifies the consumer. The two most recent scroll states decide
 * whether tab text and the indicator are redrawn while scrolling.
 */
package app.ads.network

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.functions.Consumer

internal class TabPageListener(private var tabLayout: TabLayout, private val pageSelected: Consumer<Int>) : ViewPager2.OnPageChangeCallback() {

    private var currentState: Int = 0
    private var previousState: Int = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val updateText: Boolean
        val updateIndicator: Boolean

        // ViewPager2 states are 0 idle, 1 dragging and 2 settling. Text updates unless the pager
        // is settling without a preceding drag, so current 2 with previous 0 gives false.
        if (this.currentState != 2 || this.previousState == 1) {
            updateText = true
        } else {
            updateText = false
        }

        // The indicator is held only when settling straight from idle (current 2, previous 0), and
        // every other pair redraws it.
        if (this.currentState != 2 || this.previousState != 0) {
            updateIndicator = true
        } else {
            updateIndicator = false
        }

        this.tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
    }

    override fun onPageSelected(position: Int) {
        val tab: TabLayout.Tab? = this.tabLayout.getTabAt(position)
        if (tab != null) {
            tab.select()
        }
        // The consumer is called even when no tab exists at that position.
        this.pageSelected.accept(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // The old state must be shifted before the new one is stored, or both fields would end up
        // holding the same value.
        this.previousState = this.currentState
        this.currentState = state
    }
}
