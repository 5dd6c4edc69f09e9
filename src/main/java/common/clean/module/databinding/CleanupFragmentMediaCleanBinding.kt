/*
 * Finds the views of one media list page once, when the binding is built: the list, its message,
 * count and select-all controls, the status text and icon, and the loading, content and retry
 * panes.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_fragment_media_clean: one media list (grouped by age)
class CleanupFragmentMediaCleanBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val messageView: TextView = root.findViewById(R.id.messageView)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val actionButton: View = root.findViewById(R.id.actionButton)
    val countView: TextView = root.findViewById(R.id.countView)
    val selectAllBox: ImageView = root.findViewById(R.id.selectAllBox)
    val statusText: TextView = root.findViewById(R.id.statusText)
    val statusIcon: ImageView = root.findViewById(R.id.statusIcon)
    val loadingView: View = root.findViewById(R.id.loadingView)
    val contentView: View = root.findViewById(R.id.contentView)
    val retryView: View = root.findViewById(R.id.retryView)
    /**
     * emptyView returns loadingView and actionView returns retryView, so showing the empty or
     * action view shows that same pane.
     */
    val emptyView: View get() = loadingView
    val actionView: View get() = retryView

    /**
     * Nothing is bound through data binding, so these hooks are no-ops.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}
