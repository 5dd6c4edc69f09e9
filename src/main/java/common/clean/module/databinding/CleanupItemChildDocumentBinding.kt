/*
 * Holds one document row's title, checkbox, select area, icon and size views, each found by id
 * once when the row's binding is built.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_item_child_document: one document row
class CleanupItemChildDocumentBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val titleView: TextView = root.findViewById(R.id.titleView)
    val checkBox: ImageView = root.findViewById(R.id.checkBox)
    /**
     * selectArea is typed only as View, so any kind of view may sit under that id.
     */
    val selectArea: View = root.findViewById(R.id.selectArea)
    val iconView: ImageView = root.findViewById(R.id.iconView)
    val sizeView: TextView = root.findViewById(R.id.sizeView)

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}
