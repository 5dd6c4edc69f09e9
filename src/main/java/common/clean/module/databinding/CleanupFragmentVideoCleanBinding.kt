/*
 * Finds the video clean page's tabs, pager and clean and scan buttons once, at construction.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_fragment_video_clean: the video clean page
class CleanupFragmentVideoCleanBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    val cleanButton: TextView = root.findViewById(R.id.cleanButton)
    val scanButton: TextView = root.findViewById(R.id.scanButton)
    /**
     * primaryButton returns scanButton and secondaryButton returns cleanButton, so either name
     * reaches the same view; the primary one is the scan button.
     */
    val primaryButton: TextView get() = scanButton
    val secondaryButton: TextView get() = cleanButton

    /**
     * No variables are bound, so these hooks do nothing.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}
