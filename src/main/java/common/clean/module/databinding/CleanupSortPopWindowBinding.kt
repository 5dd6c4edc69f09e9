/*
 * Holds the sort pop-up's single list, found under the recycle_view id once when the binding is
 * built.
 */
package common.clean.module.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_sort_pop_window: the sort pop-up
class CleanupSortPopWindowBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val recycleView: RecyclerView = root.findViewById(R.id.recycle_view)

    /**
     * There are no bound variables, so these hooks do nothing.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}
