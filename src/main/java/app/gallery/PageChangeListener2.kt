/*
 * Stores each page the preview pager selects as the activity's currentIndex first, then calls its
 * launchInScope.
 */
package app.gallery

import androidx.viewpager2.widget.ViewPager2
import app.gallery.preview.PreviewActivity

class PageChangeListener2(private val activity: PreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.currentIndex = position
        activity.launchInScope()
    }
}
