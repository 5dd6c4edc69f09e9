/*
 * Holds one sort choice's title and check icon, each found by id once when the binding is built.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_sort_item: one sort choice
class CleanupSortItemBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val titleText: TextView = root.findViewById(R.id.titleText)
    /**
     * The check icon is a plain ImageView; showing or hiding it is left to the caller.
     */
    val checkIcon: ImageView = root.findViewById(R.id.checkIcon)

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}
