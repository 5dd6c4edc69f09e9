/*
 * Holds the one list view of a document tab, found by id once when the binding is built.
 */
package common.clean.module.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_fragment_document_sort_clean: one document tab
class CleanupFragmentDocumentSortCleanBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    /**
     * These data-binding hooks do nothing, because the layout has no bound variables.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}
