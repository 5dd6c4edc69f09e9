/*
 * Holds one clean menu row's icon, title, action and subtitle views, each found by id once at
 * construction for callers to fill in.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_item_menu: one clean menu row
class CleanupItemMenuBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val ivIcon: ImageView = root.findViewById(R.id.ivIcon)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvAction: TextView = root.findViewById(R.id.tvAction)
    val tvSubtitle: TextView = root.findViewById(R.id.tvSubtitle)

    /**
     * With no bound variables there is never pending work, so executeBindings has nothing to run.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}
