/*
 * Finds the recycle bin screen's toolbar, tabs, pager and reset and delete buttons once, when the
 * binding is built.
 */
package core.cleanup.gallery.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanupx_activity_recycled: the recycle bin screen
class ActivityRecycledBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * The toolbar is wrapped in ToolbarBinding, so callers reach it as toolbar.toolbar.
     */
    val toolbar = ToolbarBinding(root.findViewById(R.id.toolbar))
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    val tvReset: TextView = root.findViewById(R.id.tvReset)
    val tvDelete: TextView = root.findViewById(R.id.tvDelete)

    /** The included toolbar layout. */
    class ToolbarBinding(val toolbar: Toolbar)

    /**
     * Nothing is bound through data binding, so there is never pending work and these hooks do
     * nothing.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}
