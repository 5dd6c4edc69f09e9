/*
 * Holds a sort tab's name text and expand icon, found by the tab_name and expand_icon ids once
 * when the binding is built.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_tabs: a sort tab
class CleanupTabsBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val tabName: TextView = root.findViewById(R.id.tab_name)
    val expandIcon: ImageView = root.findViewById(R.id.expand_icon)

    /**
     * Nothing is bound through data binding, so these hooks are no-ops.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}
