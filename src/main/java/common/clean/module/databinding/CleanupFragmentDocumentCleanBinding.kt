/*
 * Finds the document clean page's tabs, pager and two buttons once, at construction, and exposes
 * them as fields.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_fragment_document_clean: the document clean page
class CleanupFragmentDocumentCleanBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    val shareButton: TextView = root.findViewById(R.id.shareButton)
    val deleteButton: TextView = root.findViewById(R.id.deleteButton)
    /**
     * primaryButton and secondaryButton are other names for shareButton and deleteButton, so code
     * written against either pair reaches the same two views.
     */
    val primaryButton: TextView get() = shareButton
    val secondaryButton: TextView get() = deleteButton

    /**
     * No variables are bound, so these hooks report no pending work and do nothing.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}
